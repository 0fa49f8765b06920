/*
 * Second stage of the game-list load: reads one game's record and turns it into a GameData. It
 * then looks up the user named by viewerName under the loader's friendsRef and hands the game to a
 * UserFetchListener. If snapshot.b() is false, it calls the loader's refreshUi right away.
 */
package com.gardanor.cmrg.carquiz;

import java.io.PrintStream;

public final class GameFetchListener implements ba.v_2 {
    public final String gameId;
    public final String viewerName;
    public final ActiveGamesLoader loader;

    public GameFetchListener(ActiveGamesLoader loader, String viewerName, String gameId) {
        this.loader = loader;
        this.viewerName = viewerName;
        this.gameId = gameId;
    }

    @Override
    public final void a(ba.b_2 snapshot) {
        if (snapshot.b()) {
            String playerOne = snapshot.a("challenged").e(String.class);
            String playerTwo = snapshot.a("challenger").e(String.class);
            Integer scoreced = snapshot.a("scoreced").e(Integer.class);
            Integer scorecer = snapshot.a("scorecer").e(Integer.class);
            Integer roundsRaw = snapshot.a("rounds").e(Integer.class);
            String status = snapshot.a("status").e(String.class);
            Long lastUpdatedRaw = snapshot.a("lastUpdated").e(Long.class);

            // A missing challenger becomes the string "null", so the equals calls below have a
            // non-null receiver.
            if (playerTwo == null) playerTwo = "null";
            int rounds = roundsRaw != null ? roundsRaw : 0;

            int myScore = 0;
            int opponentScore = 0;

            // Opponent score: scorecer when currentUser is the challenger, otherwise scoreced; a
            // missing score counts as 0.
            boolean isPlayerTwo = playerTwo.equals(loader.currentUser);

            if (isPlayerTwo) {
                opponentScore = scorecer != null ? scorecer : 0;
            } else {
                opponentScore = scoreced != null ? scoreced : 0;
            }

            // myScore stays 0 when viewerName is null or "null"; otherwise, for example, a
            // viewerName equal to the challenger picks scorecer.
            if (viewerName != null && !viewerName.equals("null")) {
                if (playerTwo.equals(viewerName)) {
                    myScore = scorecer != null ? scorecer : 0;
                } else {
                    myScore = scoreced != null ? scoreced : 0;
                }
            }

            // Any status other than "surrender", including null, is stored as "past".
            if (status == null || !status.equals("surrender")) {
                status = "past";
            }

            long lastUpdated = lastUpdatedRaw != null ? lastUpdatedRaw : 0L;

            System.out.println("Past FetchingFriends 9");

            // The challenger is passed as playerOne and the challenged player as playerTwo; the
            // remove and profile click listeners compare these fields with the user id.
            GameData game = new GameData(gameId, status, playerTwo, playerOne, rounds, myScore, opponentScore, "", lastUpdated);
            ba.g_2 playerRef = loader.friendsRef.f(viewerName);

            playerRef.a(new UserFetchListener(this, game));

        } else {
            loader.refreshUi();
        }
    }

    @Override
    public final void b(ba.c_2 error) {
        PrintStream out = System.out;
        out.println(new StringBuilder("FetchingFriends 4").append(error.b).toString());
    }
}
