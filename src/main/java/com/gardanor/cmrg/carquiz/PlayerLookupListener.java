/*
 * Reads the joined opponent's user node and records the match in the fragment's async GameData:
 * the current user as playerOne, the opponent as playerTwo, and status "a". It then reads the game
 * node itself through ScoreLoadListener, passing on the opponent's name and picture, which may be
 * null.
 */
package com.gardanor.cmrg.carquiz;

public final class PlayerLookupListener implements ba.v_2 {
    public final OpenGamesListener listener;
    private final String gameId;
    private final String opponentId;
    private final ba.g_2 gameRef;

    public PlayerLookupListener(OpenGamesListener listener, String gameId, String opponentId, ba.g_2 gameRef) {
        this.listener = listener;
        this.gameId = gameId;
        this.opponentId = opponentId;
        this.gameRef = gameRef;
    }

    @Override
    public void a(ba.b_2 userSnap) {
        // Either value may be null when the field is absent; ScoreLoadListener handles a null
        // picture.
        String opponentName = userSnap.a("username").e(String.class);
        String opponentPic = userSnap.a("picture").e(String.class);

        OpenGamesFragment openGamesFragment = listener.fragment;
        GameData openGamesData = openGamesFragment.async;
        openGamesData.gameId = gameId;
        openGamesData.playerTwo = opponentId;
        openGamesData.playerOne = openGamesFragment.userID;
        openGamesData.username = opponentName;
        openGamesData.picture = opponentPic;
        // Only the opponent score is reset here; myScore, rounds and note are set from the game
        // node in ScoreLoadListener.
        openGamesData.opponentScore = 0;
        openGamesData.status = "a";

        ScoreLoadListener scoreListener = new ScoreLoadListener(this, opponentPic, opponentName);
        gameRef.a(scoreListener);
    }

    @Override
    public void b(ba.c_2 databaseError) {
        System.out.println("FetchingFriends 4" + databaseError.b);
    }
}
