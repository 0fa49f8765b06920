/*
 * Receives the result of one list read and adds child string values to the fragment's shared
 * challenged-friend set. The latch lets the fragment wait for this read. Because both callbacks
 * count it down, a thread awaiting the latch is not left blocked when the read fails.
 */
package app.quiz;

import java.util.Iterator;
import java.util.concurrent.CountDownLatch;

import com.gardanor.cmrg.carquiz.OpenGamesFragment;

/**
 * Adds each child's string value to host.challengedFriendIds, skipping null and the literal text "null". The
 * latch is released on success and on error alike.
 */
public final class ActiveGamesCallback implements ba.v_2 {
    public final OpenGamesFragment host;
    public final CountDownLatch latch;

    public ActiveGamesCallback(OpenGamesFragment target, CountDownLatch gate) {
        this.host = target;
        this.latch = gate;
    }

    @Override
    public final void a(ba.b_2 snapshot) {
        // When b() returns false, no ids are added, but the latch is still counted down below.
        if (snapshot.b()) {
            ba.a_2 children = snapshot.c();
            Iterator cursor = children.a;
            while (cursor.hasNext()) {
                oa.m_2 match = (oa.m_2) cursor.next();
                children.b.b.f(match.a.a);
                String gameId = ka.a_2.b(
                    oa.i_2.b(match.b).a.getValue(), String.class);
                if (gameId != null && !gameId.equals("null")) {
                    host.challengedFriendIds.add(gameId);
                }
            }
        }
        // Counted down only after the loop, so a thread released by the latch already sees every
        // id added here.
        latch.countDown();
    }

    @Override
    public final void b(ba.c_2 error) {
        System.out.println("Error fetching active game list: " + error.b);
        latch.countDown();
    }
}
