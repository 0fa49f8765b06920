package com.gardanor.cmrg.carquiz;

import app.quiz.PlayerInfo;
import output.ConsolePrinter;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Loads in two steps. This snapshot gives the current player's score, then usersRef supplies every
 * user for the podium, the rank and the remaining list handed to listener.
 */
public final class LeaderboardLoader implements ba.v_2 {
    public final LeaderboardFragment activity;
    public final LeaderboardFragment.ListCallback listener;

    public LeaderboardLoader(LeaderboardFragment leaderboardFragment, ResultsListCallback resultsListCallback) {
        this.activity = leaderboardFragment;
        this.listener = resultsListCallback;
    }

    @Override // ba.v_2
    public final void a(ba.b_2 snapshot) {
        Integer score = (Integer) snapshot.e(Integer.class);
        LeaderboardFragment leaderboardFragment = this.activity;
        // A missing score gives a null Integer, which String.valueOf prints as "null".
        leaderboardFragment.scoreText.setText(String.valueOf(score));
        leaderboardFragment.usersRef.a(new ba.v_2() {
            @Override // ba.v_2
            public final void b(ba.c_2 error) {
            }

            @Override // ba.v_2
            public final void a(ba.b_2 usersSnapshot) {
                ba.a_2 children = usersSnapshot.c();
                LeaderboardLoader leaderboardLoader;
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
                    Integer xp = (Integer) childSnapshot.a("xp").e(Integer.class);
                    String username = (String) childSnapshot.a("username").e(String.class);
                    String picture = (String) childSnapshot.a("picture").e(String.class);
                    // Users without a username or xp are skipped; picture may stay null.
                    if (username != null && xp != null) {
                        leaderboardLoader.activity.allEntries.add(new PlayerInfo(key, username, xp, picture, 0L));
                    }
                }
                // The podium and the rank both depend on PlayerInfo's natural order from this
                // sort.
                Collections.sort(leaderboardLoader.activity.allEntries);
                LeaderboardFragment leaderboardFragment2 = leaderboardLoader.activity;
                // Needs at least three entries. With fewer, this throws IndexOutOfBoundsException
                // and nothing after it runs.
                PlayerInfo playerInfo = (PlayerInfo) leaderboardFragment2.allEntries.get(0);
                PlayerInfo playerInfo2 = (PlayerInfo) leaderboardFragment2.allEntries.get(1);
                PlayerInfo playerInfo3 = (PlayerInfo) leaderboardFragment2.allEntries.get(2);
                leaderboardFragment2.username1Text.setText(playerInfo.username);
                leaderboardFragment2.score1Text.setText(String.valueOf(playerInfo.score));
                leaderboardFragment2.username2Text.setText(playerInfo2.username);
                leaderboardFragment2.score2Text.setText(String.valueOf(playerInfo2.score));
                leaderboardFragment2.username3Text.setText(playerInfo3.username);
                leaderboardFragment2.score3Text.setText(String.valueOf(playerInfo3.score));
                leaderboardFragment2.setPicture(leaderboardFragment2.profile1Image, playerInfo.picture);
                leaderboardFragment2.setPicture(leaderboardFragment2.profile2Image, playerInfo2.picture);
                leaderboardFragment2.setPicture(leaderboardFragment2.profile3Image, playerInfo3.picture);
                Iterator it3 = leaderboardFragment2.allEntries.iterator();
                // Rank is 1-based and stops at the first entry whose username equals usernameText.
                // With no match it ends at size + 1.
                int rank = 1;
                while (it3.hasNext()) {
                    PlayerInfo playerInfo4 = (PlayerInfo) it3.next();
                    PrintStream printStream = System.out;
                    ConsolePrinter.print(new StringBuilder("Username: "), playerInfo4.username, printStream);
                    if (playerInfo4.username.equals(leaderboardFragment2.usernameText.getText().toString())) {
                        break;
                    }
                    rank++;
                }
                leaderboardFragment2.rankText.setText(String.valueOf(rank));
                List remaining;
                if (leaderboardFragment2.allEntries.size() > 3) {
                    ArrayList arrayList3 = leaderboardFragment2.allEntries;
                    // subList is a view backed by allEntries, not a copy, so listener sees later
                    // changes to that list.
                    remaining = arrayList3.subList(3, arrayList3.size());
                } else {
                    remaining = new ArrayList();
                }
                leaderboardLoader.listener.onResult(remaining);
            }
        });
    }

    @Override // ba.v_2
    public final void b(ba.c_2 error) {
    }
}
