/*
 * Adds the constructor's amount to a stored integer. b converts the value at the data's path to an
 * Integer, hands the sum to currentData.a and returns a u_2 marked true. a logs any non-null error
 * under purchaseTag.
 */
package app.quiz;

import android.util.Log;

import com.gardanor.cmrg.carquiz.MultiplayerFragment;

public final class FriendXpAddUpdater implements ba.t_2 {
    public final int amount;
    public final MultiplayerFragment fragment;
    public FriendXpAddUpdater(MultiplayerFragment fragment, int amount) {
        this.fragment = fragment;
        this.amount = amount;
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
        // A missing value counts as zero, so with amount 5 a null gives 5 and a stored 20 gives
        // 25.
        if (xp == null) {
            currentData.a(amount);
        } else {
            currentData.a(xp + amount);
        }
        System.out.println("Friends XP C: " + amount);
        return new ba.u_2(true, ((oa.n) holder.a).m0(path));
    }
}
