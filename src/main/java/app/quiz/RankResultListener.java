/*
 * Works out the user's XP rank in two reads: the first snapshot gives the user's XP, then
 * databaseRef is read and each child's "xp" value is collected and sorted descending. The rank
 * goes into rankText and rankLoading is hidden. Both error callbacks are empty, so a failed read
 * leaves the loading view as it is.
 */
package app.quiz;

import android.view.View;

import com.gardanor.cmrg.carquiz.MainActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RankResultListener implements ba.v_2 {

    public final MainActivity activity;

    public RankResultListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(ba.b_2 task) {
        Integer userXp = task.e(Integer.class);
        activity.databaseRef.a(new ba.v_2() {
            @Override
            public final void a(ba.b_2 usersSnapshot) {
                new ArrayList<>();
                List<Integer> pointList = new ArrayList<>();
                ba.a_2 allUsers = usersSnapshot.c();

                while (allUsers.a.hasNext()) {
                    oa.m_2 currentChild = (oa.m_2) allUsers.a.next();
                    ba.g_2 authorsRef = allUsers.b.b.f(currentChild.a.a);
                    oa.i_2 authorNode = oa.i_2.b(currentChild.b);
                    ba.g_2 xpRef = authorsRef.f("xp");
                    oa.n xpNode = authorNode.a.m0(new ga.m_2("xp"));
                    ba.b_2 xpSnapshot = new ba.b_2(xpRef, oa.i_2.b(xpNode));
                    Integer point = xpSnapshot.e(Integer.class);
                    // Children without an xp value are skipped, so they neither count toward the
                    // ranking nor take a rank.
                    if (point != null) {
                        pointList.add(point);
                    }
                }

                // Rank is the position of the user's XP among all users' XP, highest first
                Collections.sort(pointList, Collections.reverseOrder());
                // indexOf finds the first equal value, so tied users share the best rank: XP [50,
                // 120, 80] sorts to [120, 80, 50] and 80 ranks 2. If userXp is null or absent,
                // indexOf gives -1 and the rank shows 0.
                int userRank = pointList.indexOf(userXp) + 1;
                activity.rankText.setText(String.valueOf(userRank));
                activity.rankLoading.setVisibility(View.GONE);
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
