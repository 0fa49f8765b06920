/*
 * Adds one to MainActivity.requestBadgeCount for each entry whose status is "rr", then calls
 * updateBadges. When b() is false, or on error, the counter is set to zero instead before
 * updateBadges runs.
 */
package app.quiz;

import com.gardanor.cmrg.carquiz.MainActivity;

import java.util.Iterator;

public final class GamesListListener implements ba.v_2 {
    public final MainActivity activity;
    public GamesListListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void a(ba.b_2 dataSnapshot) {
        if (dataSnapshot.b()) {

            ba.a_2 children = dataSnapshot.c();
            Iterator iterator = children.a;
            while (iterator.hasNext()) {
                oa.m_2 node = (oa.m_2) iterator.next();
                ba.g_2 ref = children.b.b.f(node.a.a);
                oa.i_2.b(node.b);

                // The status is looked up through the outer result by each entry's id, not through
                // the entry itself.
                String status = dataSnapshot.a(ref.g()).a("status").e(String.class);

                if (status.equals("rr")) {
                    MainActivity.requestBadgeCount++;
                }
            }
        } else {
            MainActivity.requestBadgeCount = 0;
        }

        activity.updateBadges();
    }

    @Override
    public final void b(ba.c_2 databaseError) {
        MainActivity.requestBadgeCount = 0;
        activity.updateBadges();
    }
}
