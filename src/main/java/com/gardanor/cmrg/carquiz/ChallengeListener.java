/*
 * Callback for one game's data read. It pulls both players, the status, both scores, the round
 * count and the last update time, and fills in defaults for missing values. It then picks the
 * current user's and the opponent's score and builds a GameData. With a known opponent id, the
 * opponent's entry under gamesRef is read through ProfileListener before the game is listed.
 * Otherwise the game goes straight into the shared list and the list is redrawn.
 */
package com.gardanor.cmrg.carquiz;

/**
 * Reads one game and builds its GameData.
 */
public final class ChallengeListener implements ba.v_2 {

    public final ActiveGamesListener activeGames;
    public final String opponentId;
    public final String gameId;

    public ChallengeListener(ActiveGamesListener activeGames, String opponentId, String gameId) {
        this.activeGames = activeGames;
        this.opponentId = opponentId;
        this.gameId = gameId;
    }

    @Override
    public final void a(ba.b_2 gameData) {
        String challenged = gameData.a("challenged").e(String.class);
        String challenger = gameData.a("challenger").e(String.class);
        String status = gameData.a("status").e(String.class);
        Integer scoreced = gameData.a("scoreced").e(Integer.class);
        Integer scorecer = gameData.a("scorecer").e(Integer.class);
        Integer rounds = gameData.a("rounds").e(Integer.class);
        Long lastUpdated = gameData.a("lastUpdated").e(Long.class);

        int opponentScore = 0;
        int playerScore;

        rounds = rounds != null ? rounds : 0;

        // A missing challenger becomes the text "null", so the equals calls below need no null
        // check, and such a game is read from the challenged side.
        challenger = challenger != null ? challenger : "null";
        String questionFetched = "";

        // The round count picks the question field. As challenger, counts 1, 5 and 9 read the ced
        // child of R1, R3 and R5. Otherwise, counts 3, 7 and 11 read the cer child of R2, R4 and
        // R6. Example: a non-challenger with rounds 7 reads R4/cer, and any other count leaves
        // questionFetched empty.
        if (challenger.equals(activeGames.currentUserId)) {
            playerScore = scorecer != null ? scorecer : 0;
            if (rounds == 1) {
                questionFetched = gameData.a("R1").a("ced").e(String.class);
            } else if (rounds == 5) {
                questionFetched = gameData.a("R3").a("ced").e(String.class);
            } else if (rounds == 9) {
                questionFetched = gameData.a("R5").a("ced").e(String.class);
            }
        } else {
            playerScore = scoreced != null ? scoreced : 0;
            if (rounds == 3) {
                questionFetched = gameData.a("R2").a("cer").e(String.class);
            } else if (rounds == 7) {
                questionFetched = gameData.a("R4").a("cer").e(String.class);
            } else if (rounds == 11) {
                questionFetched = gameData.a("R6").a("cer").e(String.class);
            }
        }

        // Both null and the text "null" mean no opponent, and opponentScore then stays 0. If the
        // opponent is the challenger, their score is scorecer.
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

        if (opponentId != null && !opponentId.equals("null")) {
            activeGames.gamesRef.f(opponentId).a(new ProfileListener(this,finalGame));
        } else {
            activeGames.games.add(finalGame);
            activeGames.updateGameList();
        }
    }

    @Override
    public final void b(ba.c_2 error) {
        // This only logs, so this game is not added and the list is not redrawn for it.
        System.out.println("FetchingFriends "+"4"+ error.b);
    }
}
