package com.gardanor.cmrg.carquiz;

import database.DatabaseError;
import database.DataSnapshot;
import database.ResultCallback;

/**
 * Reads one game and builds its GameData.
 */
public final class ChallengeListener implements ResultCallback {

    public final ActiveGamesListener activeGames;
    public final String opponentId;
    public final String gameId;

    public ChallengeListener(ActiveGamesListener activeGames, String opponentId, String gameId) {
        this.activeGames = activeGames;
        this.opponentId = opponentId;
        this.gameId = gameId;
    }

    /**
     * Builds one game from its snapshot. Missing fields get defaults: rounds 0, status "p",
     * lastUpdated 0, scores 0, and challenger the text "null".
     */
    @Override
    public final void onSuccess(DataSnapshot gameData) {
        String challenged = gameData.child("challenged").getValue(String.class);
        String challenger = gameData.child("challenger").getValue(String.class);
        String status = gameData.child("status").getValue(String.class);
        Integer scoreced = gameData.child("scoreced").getValue(Integer.class);
        Integer scorecer = gameData.child("scorecer").getValue(Integer.class);
        Integer rounds = gameData.child("rounds").getValue(Integer.class);
        Long lastUpdated = gameData.child("lastUpdated").getValue(Long.class);

        int opponentScore = 0;
        int playerScore;

        rounds = rounds != null ? rounds : 0;

        // The "null" text keeps the equals calls below from throwing. A missing challenger never
        // matches the current user, so that user is scored as the challenged side.
        challenger = challenger != null ? challenger : "null";
        String questionFetched = "";

        // The challenger takes scorecer and the "ced" question of R1, R3 or R5 at rounds 1, 5 or
        // 9. The challenged side takes scoreced and the "cer" question of R2, R4 or R6 at rounds
        // 3, 7 or 11. For example, a challenger at rounds 5 reads R3. Any other rounds value
        // leaves the question empty.
        if (challenger.equals(activeGames.currentUserId)) {
            playerScore = scorecer != null ? scorecer : 0;
            if (rounds == 1) {
                questionFetched = gameData.child("R1").child("ced").getValue(String.class);
            } else if (rounds == 5) {
                questionFetched = gameData.child("R3").child("ced").getValue(String.class);
            } else if (rounds == 9) {
                questionFetched = gameData.child("R5").child("ced").getValue(String.class);
            }
        } else {
            playerScore = scoreced != null ? scoreced : 0;
            if (rounds == 3) {
                questionFetched = gameData.child("R2").child("cer").getValue(String.class);
            } else if (rounds == 7) {
                questionFetched = gameData.child("R4").child("cer").getValue(String.class);
            } else if (rounds == 11) {
                questionFetched = gameData.child("R6").child("cer").getValue(String.class);
            }
        }

        // An opponent id of the text "null" counts as no opponent, so the opponent score stays 0.
        if (opponentId != null && !opponentId.equals("null")) {
            if (challenger.equals(opponentId)) {
                opponentScore = scorecer != null ? scorecer : 0;
            } else {
                opponentScore = scoreced != null ? scoreced : 0;
            }
        }

        status = status != null ? status : "p";
        lastUpdated = lastUpdated != null ? lastUpdated : 0;

        GameData game = new GameData(
                gameId,
                status,
                challenger,
                challenged,
                rounds,
                opponentScore,
                playerScore,
                questionFetched,
                lastUpdated
        );

        final GameData finalGame = game;

        // With an opponent, the game is listed only after the profile read succeeds. Without one,
        // it is listed at once.
        if (opponentId != null && !opponentId.equals("null")) {
            activeGames.gamesRef.child(opponentId).addListenerForSingleValueEvent(new ProfileListener(this,finalGame));
        } else {
            activeGames.games.add(finalGame);
            activeGames.updateGameList();
        }
    }

    /**
     * This only logs, and this game is never listed.
     */
    @Override
    public final void onError(DatabaseError error) {
        System.out.println("FetchingFriends "+"4"+ error.message);
    }
}
