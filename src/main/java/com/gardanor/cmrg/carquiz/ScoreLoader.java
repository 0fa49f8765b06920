/*
 * Loads one leaderboard, selected by scoreKey. Method a shows the current user's score, then reads
 * all of usersRef. Each user with both a username and a score under scores/scoreKey is turned into
 * a PlayerInfo and appended to fragment.allEntries. The collected list and the callback are then
 * passed to fragment.showEntries.
 */
package com.gardanor.cmrg.carquiz;

import app.quiz.PlayerInfo;

import java.util.Iterator;

public final class ScoreLoader implements ba.v_2 {

    public final LeaderboardFragment.ListCallback listCallback;
    public final String scoreKey;
    public final LeaderboardFragment fragment;

    public ScoreLoader(LeaderboardFragment coinShopFragment, String boardKey, LeaderboardFragment.ListCallback listCallback) {
        this.fragment = coinShopFragment;
        this.scoreKey = boardKey;
        this.listCallback = listCallback;
    }

    @Override
    public final void a(ba.b_2 boardSnapshot) {
        Integer userPoints = boardSnapshot.e(Integer.class);
        // A missing score displays as the text "null", since String.valueOf of a null Integer
        // yields that.
        fragment.scoreText.setText(String.valueOf(userPoints));

        fragment.usersRef.a(new ba.v_2() {
            @Override
            public final void a(ba.b_2 usersSnapshot) {
                ba.a_2 children = usersSnapshot.c();
                while (true) {
                    Iterator iterator = children.a;
                    if (!iterator.hasNext()) {
                        break;
                    }
                    oa.m_2 child = (oa.m_2) iterator.next();
                    ba.b_2 userSnapshot = new ba.b_2(children.b.b.f(child.a.a), oa.i_2.b(child.b));
                    String userId = userSnapshot.d();
                    Integer score = userSnapshot.a("scores").a(scoreKey).e(Integer.class);
                    String username = userSnapshot.a("username").e(String.class);
                    String picture = userSnapshot.a("picture").e(String.class);
                    // The timestamp lives at scores/timestamp/scoreKey rather than beside the
                    // score; a missing one is stored as 0.
                    Long scoreTimestamp = userSnapshot.a("scores").a("timestamp").a(scoreKey).e(Long.class);
                    // Users without a username or without a score on this board are skipped;
                    // picture may still be null.
                    if (username != null && score != null) {
                        // allEntries is not cleared here, so each call appends to what earlier
                        // calls collected.
                        fragment.allEntries.add(new PlayerInfo(userId, username, score, picture, scoreTimestamp != null ? scoreTimestamp : 0L));
                    }
                }

                // The fragment's own fill: podium, rank and the rest, or "no data" below two players.
                fragment.showEntries(fragment.allEntries, listCallback);
            }

            @Override
            public final void b(ba.c_2 error) {
            }
        });
    }

    @Override
    public final void b(ba.c_2 error) {
    }
}
