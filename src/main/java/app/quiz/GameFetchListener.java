/*
 * Counts games matching a round pattern for the user's role into the static
 * MainActivity.turnBadgeCount. For each entry of the outer result it starts a second lookup on
 * gameRef under that entry's id. Each inner result may increment the counter and then calls
 * updateOtherBadge, so the badge refreshes once per game. Any error, or an outer result where b()
 * is false, sets the counter to zero before refreshing.
 */
package app.quiz;

import com.gardanor.cmrg.carquiz.MainActivity;

import java.util.Iterator;

public final class GameFetchListener implements ba.v_2 {
    public final ba.g_2 gameRef;
    public final String userName;
    public final MainActivity activity;
    public GameFetchListener(MainActivity activity,
                      ba.g_2 gameRef, String userName) {
        this.activity = activity;
        this.gameRef = gameRef;
        this.userName = userName;
    }
    @Override
    public final void a(ba.b_2 dataSnapshot) {
        if (dataSnapshot.b()) {
            System.out.println("FetchingGame 2");

            ba.a_2 children = dataSnapshot.c();
            Iterator iterator = children.a;
            while (iterator.hasNext()) {
                oa.m_2 node = (oa.m_2) iterator.next();
                ba.g_2 ref = children.b.b.f(node.a.a);
                oa.i_2.b(node.b);

                System.out.println("FetchingGame 3");
                String currentGameId = ref.g();
                System.out.println("FetchingGame 4 " + currentGameId);

                gameRef.f(currentGameId).a(new ba.v_2() {
                    @Override
                    public final void a(ba.b_2 dataSnapshot) {
                        System.out.println("FetchingGame 5 ");
                        String challenged = dataSnapshot.a("challenged").e(String.class);
                        String challenger = dataSnapshot.a("challenger").e(String.class);
                        String status = dataSnapshot.a("status").e(String.class);
                        Integer r = dataSnapshot.a("rounds").e(Integer.class);
                        int rounds;
                        // A missing rounds value is treated as 0, which counts for the challenged
                        // player.
                        if (r != null) {
                            rounds = r;
                        } else {
                            rounds = 0;
                        }

                        // Entries without a challenger are ignored. The literal string "null" is
                        // handled separately from real names, by status.
                        if (challenger != null) {
                            System.out.println("FetchingGame 6 ");
                            if (!challenger.equals("null")) {
                                // Only rounds up to 11 count, and the roles alternate in pairs.
                                // The challenged user counts on 0, 3, 4, 7, 8 and 11, any other
                                // user on 1, 2, 5, 6, 9 and 10. For example, rounds 4 counts when
                                // userName is the challenged player, and rounds 5 counts
                                // otherwise.
                                if (rounds < 12) {
                                    if (challenged.equals(userName)) {
                                        System.out.println("FetchingGame 9 ");
                                        if (rounds == 0 || rounds == 11 || rounds == 3 || rounds == 4 || rounds == 7 || rounds == 8) {
                                            MainActivity.turnBadgeCount++;
                                        }
                                    } else {
                                        System.out.println("FetchingGame 7 ");
                                        if (rounds == 1 || rounds == 2 || rounds == 5 || rounds == 6 || rounds == 9 || rounds == 10) {
                                            MainActivity.turnBadgeCount++;
                                        }
                                    }
                                }
                            } else {
                                // With the challenger stored as "null", only a status of sp1 adds
                                // to the count.
                                if (status.equals("sp1")) {
                                    MainActivity.turnBadgeCount++;
                                }
                            }
                        }

                        // Runs for every inner result, counted or not, so the badge reflects the
                        // games processed so far.
                        activity.updateOtherBadge();

                    }

                    @Override
                    public final void b(ba.c_2 databaseError) {
                        // An inner error zeroes the whole count, including increments already made
                        // by other games.
                        MainActivity.turnBadgeCount = 0;
                        activity.updateOtherBadge();
                    }
                });

            }
        } else {
            MainActivity.turnBadgeCount = 0;
            activity.updateOtherBadge();
        }
    }

    @Override
    public final void b(ba.c_2 databaseError) {
        MainActivity.turnBadgeCount = 0;
        activity.updateOtherBadge();
    }
}
