/*
 * Works like the amount adder but adds exactly one. b passes the Integer at the path plus one to
 * currentData.a and returns a u_2 marked true. friendId is only printed, and a logs non-null
 * errors.
 */
package app.quiz;

import android.util.Log;

import com.gardanor.cmrg.carquiz.MultiplayerFragment;

public final class FriendXpUpdater implements ba.t_2 {
    public final String friendId;
    public final MultiplayerFragment fragment;
    public FriendXpUpdater(MultiplayerFragment fragment, String friendId) {
        this.fragment = fragment;
        this.friendId = friendId;
    }
    @Override
    public final void a(ba.c_2 databaseError) {
        if (databaseError != null) {
            Log.w(fragment.purchaseTag, "Failed to update stat.", databaseError.c());
        }
    }
    @Override
    public final ba.u_2 b(ba.m_2 currentData) {
        x5.m0 holder = currentData.a;
        ga.m_2 path = currentData.b;
        Integer xp = ka.a_2.b(((oa.n) holder.a).m0(path).getValue(), Integer.class);
        // No stored value counts as zero, so the first call writes 1 and a stored 7 becomes 8.
        if (xp == null) {
            currentData.a(1);
        } else {
            currentData.a(xp + 1);
        }
        System.out.println("Friends XP U: " + friendId);
        return new ba.u_2(true, ((oa.n) holder.a).m0(path));
    }
}
