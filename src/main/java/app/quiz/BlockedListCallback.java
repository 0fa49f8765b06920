/*
 * Reads one list of friend entries, keeps those whose status marks them blocked, and counts down
 * the latch on both success and error, so a thread waiting on it always proceeds.
 */
package app.quiz;

import java.util.Iterator;
import java.util.concurrent.CountDownLatch;

import com.gardanor.cmrg.carquiz.OpenGamesFragment;

/**
 * Fills host.blockedFriendIds with the keys of children whose "status" is "b1" or "b2"; every other
 * value is skipped.
 */
public final class BlockedListCallback implements ba.v_2 {
    public final OpenGamesFragment host;
    public final CountDownLatch latch;

    public BlockedListCallback(OpenGamesFragment target, CountDownLatch gate) {
        this.host = target;
        this.latch = gate;
    }

    @Override
    public final void a(ba.b_2 snapshot) {
        if (snapshot.b()) {
            ba.a_2 children = snapshot.c();
            Iterator cursor = children.a;
            while (cursor.hasNext()) {
                oa.m_2 node = (oa.m_2) cursor.next();
                ba.g_2 entryRef = children.b.b.f(node.a.a);
                // uid comes from g() on the child's reference, and the status is read from a
                // snapshot built from the same child node, so both values belong to one entry.
                String uid = entryRef.g();
                // read the child's "status" value
                oa.i_2 indexedNode = oa.i_2.b(node.b);
                ba.g_2 statusRef = entryRef.f("status");
                ga.m_2 statusPath = new ga.m_2("status");
                oa.n statusNode = indexedNode.a.m0(statusPath);
                String state = new ba.b_2(statusRef, oa.i_2.b(statusNode)).e(String.class);
                // A null state equals neither constant, so an entry with no readable status is
                // skipped.
                boolean isBlocked = "b1".equals(state)
                    ? true : "b2".equals(state);
                if (isBlocked) {
                    host.blockedFriendIds.add(uid);
                }
            }
        }
        // Counted down after the loop, so a released waiter sees every blocked id already added.
        latch.countDown();
    }

    @Override
    public final void b(ba.c_2 error) {
        System.out.println("Error fetching blocked list: " + error.b);
        latch.countDown();
    }
}
