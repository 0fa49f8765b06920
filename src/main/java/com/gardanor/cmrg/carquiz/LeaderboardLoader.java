/*
 * Fills the leaderboard fragment from two nested ba.v_2 listeners. The outer a writes the score
 * into scoreText, and only then hands usersRef a second listener. That listener's a turns each
 * child with both a username and an xp into a PlayerInfo appended to allEntries. The inner a and
 * both b methods end by calling showEntries with allEntries and the stored listener. On the b
 * paths the list shows whatever allEntries already holds.
 */
package com.gardanor.cmrg.carquiz;

import app.quiz.PlayerInfo;

import java.util.Iterator;

public final class LeaderboardLoader implements ba.v_2 {
    public final LeaderboardFragment activity;
    /**
     * Declared as the general ListCallback; the constructor fills it with a ResultsListCallback.
     */
    public final LeaderboardFragment.ListCallback listener;

    public LeaderboardLoader(LeaderboardFragment leaderboardFragment, ResultsListCallback resultsListCallback) {
        this.activity = leaderboardFragment;
        this.listener = resultsListCallback;
    }

    @Override // ba.v_2
    public final void a(ba.b_2 snapshot) {
        Integer score = snapshot.e(Integer.class);
        LeaderboardFragment leaderboardFragment = this.activity;
        // A missing score gives a null Integer, which is shown as zero.
        leaderboardFragment.scoreText.setText(String.valueOf(score == null ? 0 : score));
        leaderboardFragment.usersRef.a(new ba.v_2() {
            @Override // ba.v_2
            public final void b(ba.c_2 error) {
                LeaderboardLoader.this.activity.showEntries(LeaderboardLoader.this.activity.allEntries, LeaderboardLoader.this.listener);
            }

            @Override // ba.v_2
            public final void a(ba.b_2 usersSnapshot) {
                ba.a_2 children = usersSnapshot.c();
                LeaderboardLoader leaderboardLoader;
                // Walks the iterator in children until hasNext is false, building a child snapshot
                // for each entry before reading its xp, username and picture.
                while (true) {
                    Iterator it = children.a;
                    boolean hasNext = it.hasNext();
                    leaderboardLoader = LeaderboardLoader.this;
                    if (!hasNext) {
                        break;
                    }
                    oa.m_2 next = (oa.m_2) it.next();
                    ba.b_2 childSnapshot = new ba.b_2(children.b.b.f(next.a.a), oa.i_2.b(next.b));
                    String key = childSnapshot.d();
                    Integer xp = childSnapshot.a("xp").e(Integer.class);
                    String username = childSnapshot.a("username").e(String.class);
                    String picture = childSnapshot.a("picture").e(String.class);
                    // Children missing username or xp are skipped; picture may stay null, and 0L
                    // goes in as the last PlayerInfo argument.
                    if (username != null && xp != null) {
                        // allEntries is appended to and not cleared in this class, so a second run
                        // of this loader adds every player again.
                        leaderboardLoader.activity.allEntries.add(new PlayerInfo(key, username, xp, picture, 0L));
                    }
                }
                // The fragment's own fill: podium, rank and the rest, or "no data" below two players.
                leaderboardLoader.activity.showEntries(leaderboardLoader.activity.allEntries, leaderboardLoader.listener);
            }
        });
    }

    @Override // ba.v_2
    public final void b(ba.c_2 error) {
        this.activity.showEntries(this.activity.allEntries, this.listener);
    }
}
