/*
 * Scans the open-games query result to pair the user with a random opponent. The first entry from
 * another user, who is neither blocked nor already challenged and whose status is not p0, is
 * joined: the game node is marked, both users' activeGames record each other, the open entry is
 * deleted, and PlayerLookupListener takes over. When none qualifies, a new game and a new open
 * entry are written, the fragment's async data gets placeholders, and the start button is enabled.
 */
package com.gardanor.cmrg.carquiz;

import android.util.Log;

public final class OpenGamesListener implements ba.v_2 {
    public final OpenGamesFragment fragment;
    public final ba.g_2 openGamesRef;

    public OpenGamesListener(OpenGamesFragment fragment, ba.g_2 openGamesRef) {
        this.fragment = fragment;
        this.openGamesRef = openGamesRef;
    }

    @Override
    public void a(ba.b_2 snapshot) {
        // This stays true unless a qualifying entry is joined, including when the snapshot has no
        // children at all.
        boolean needNewGame = true;

        // Join the first open game of another player who is neither blocked nor already playing with us
        if (snapshot.b()) {
            ba.a_2 children = snapshot.c();
            while (children.a.hasNext()) {
                oa.m_2 entry = (oa.m_2) children.a.next();
                ba.g_2 gameRef = children.b.b.f(entry.a.a);
                oa.i_2 gameNode = oa.i_2.b(entry.b);
                // The game id is the open entry's key. The same key is later used under games and
                // under both users' activeGames.
                String gameId = gameRef.g();
                oa.n node = gameNode.a;
                String playerId = new ba.b_2(gameRef.f("playerID"), oa.i_2.b(node.m0(new ga.m_2("playerID")))).e(String.class);

                String status = new ba.b_2(gameRef.f("status"), oa.i_2.b(node.m0(new ga.m_2("status")))).e(String.class);
                // An entry with no status counts as p1, so it can be joined.
                if (status == null) status = "p1";

                // Entries written by this listener carry status p0, so a waiting game created here
                // is never picked up by this same check.
                if (!playerId.equals(fragment.userID)
                        && !fragment.blockedFriendIds.contains(playerId)
                        && !fragment.challengedFriendIds.contains(playerId)
                        && !status.equals("p0")) {
                    ba.g_2 newGameRef = ba.j_2.a().b("games").f(gameId);
                    newGameRef.f("challenger").j(fragment.userID);
                    newGameRef.f("status").j("a");
                    newGameRef.f("lastUpdated").j(ba.r_2.a);

                    // Each user's activeGames entry maps the game id to the other user's id, so
                    // both sides can find their opponent.
                    fragment.databaseUser.f(fragment.userID)
                            .f("activeGames").f(gameId).j(playerId);
                    fragment.databaseUser.f(playerId)
                            .f("activeGames").f(gameId).j(fragment.userID);

                    // Writing null deletes the open entry, so later searches no longer see this
                    // game as available.
                    openGamesRef.f(gameId).j(null);

                    ba.g_2 userRef = fragment.databaseUser.f(playerId);
                    userRef.a(new PlayerLookupListener(this, gameId, playerId, newGameRef));

                    needNewGame = false;
                    // The loop stops after the first match, so at most one game is joined per
                    // snapshot.
                    break;
                }
            }
        }
        // No open game found: create a new one and wait for an opponent
        if (needNewGame) {
            // The cycling text is stopped before the panel switches to the "you will start"
            // placeholder.
            fragment.handler.removeCallbacks(fragment.timeoutTask);
            fragment.usernameOpponentRandom.setText(fragment.s(R.string.youWillStart));
            fragment.randomImageOpponent.setBackground(fragment.r().getDrawable(R.drawable.white_round_achievement));
            fragment.randomImageOpponent.setForeground(fragment.r().getDrawable(R.drawable.unknown));
            ba.g_2 newOpenGameRef = ba.j_2.a().b("openGames");
            String quizID = ba.j_2.a().b("games").h().g();

            // The literal "null" stands in for the opponent until someone joins, matching
            // challenger below.
            fragment.databaseUser.f(fragment.userID).f("activeGames").f(quizID).j("null");

            ba.g_2 newGameRef = ba.j_2.a().b("games").f(quizID);
            newGameRef.f("challenger").j("null");
            newGameRef.f("challenged").j(fragment.userID);
            newGameRef.f("status").j("sp1");
            newGameRef.f("lastUpdated").j(ba.r_2.a);

            newOpenGameRef.f(quizID).f("playerID").j(fragment.userID);
            newOpenGameRef.f(quizID).f("timeStamp").j(System.currentTimeMillis());
            newOpenGameRef.f(quizID).f("status").j("p0");

            // Scores, rounds and note are zeroed or emptied so nothing from a previous search
            // stays in the shared object.
            GameData async = fragment.async;
            async.status = "sp1";
            async.gameId = quizID;
            async.playerTwo = fragment.userID;
            async.playerOne = "null";
            async.username = "";
            async.picture = "null";
            async.myScore = 0;
            async.opponentScore = 0;
            async.rounds = 0;
            async.note = "";
            fragment.startGame.setClickable(true);
            fragment.startGame.setText(fragment.s(R.string.startg));
            fragment.startGame.setBackground(fragment.q().getDrawable(R.drawable.orange_circle_button_filled));
        }
    }

    @Override
    public void b(ba.c_2 error) {
        Log.w("TAG", "Failed to read value.", error.c());
    }
}
