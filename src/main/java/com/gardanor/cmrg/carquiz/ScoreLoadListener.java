/*
 * Finishes the random match after a game is joined. It reads the game's scoreced and rounds
 * values, each defaulting to 0, and a note from R1 only when exactly one round exists. It stores
 * them in the fragment's async GameData, then stops the cycling text, shows the opponent's picture
 * and name, and enables the start button with the play label.
 */
package com.gardanor.cmrg.carquiz;

public final class ScoreLoadListener implements ba.v_2 {
    private final PlayerLookupListener lookup;
    private final String picture;
    private final String username;

    public ScoreLoadListener(PlayerLookupListener lookup, String picture, String username) {
        this.lookup = lookup;
        this.picture = picture;
        this.username = username;
    }

    @Override
    public void a(ba.b_2 scoreSnap) {
        Integer myScore = scoreSnap.a("scoreced").e(Integer.class);
        Integer roundCount = scoreSnap.a("rounds").e(Integer.class);
        String error = "";

        // Missing fields become 0, so a new game with no rounds yet gives a score of 0 and 0
        // rounds.
        int finalScore = (myScore != null) ? myScore : 0;
        int finalRounds = (roundCount != null) ? roundCount : 0;

        // With rounds at 2 or more, or at 0, the note stays empty; only a count of exactly 1 reads
        // R1/ced.
        if (finalRounds == 1) {
            error = scoreSnap.a("R1").a("ced").e(String.class);
        }

        OpenGamesFragment openGamesFragment = lookup.listener.fragment;
        GameData openGamesData = openGamesFragment.async;
        openGamesData.myScore = finalScore;
        openGamesData.rounds = finalRounds;
        openGamesData.note = error;

        // The cycling text is stopped before the opponent's details replace it, so the task cannot
        // overwrite them.
        openGamesFragment.handler.removeCallbacks(openGamesFragment.timeoutTask);
        // A null picture is turned into the "null" string, so setProfilePicture() draws the
        // placeholder instead of looking up a drawable.
        if (picture != null) {
            lookup.listener.fragment.setProfilePicture(lookup.listener.fragment.randomImageOpponent, picture);
        } else {
            lookup.listener.fragment.setProfilePicture(lookup.listener.fragment.randomImageOpponent, "null");
        }
        lookup.listener.fragment.usernameOpponentRandom.setText(username);
        lookup.listener.fragment.startGame.setClickable(true);
        openGamesFragment = lookup.listener.fragment;
        openGamesFragment.startGame.setText(openGamesFragment.s(R.string.play));
        openGamesFragment = lookup.listener.fragment;
        openGamesFragment.startGame.setBackground(openGamesFragment.q().getDrawable(R.drawable.orange_circle_button_filled));
    }

    @Override
    public void b(ba.c_2 databaseError) {
        System.out.println("FetchingFriends 4" + databaseError.b);
    }
}
