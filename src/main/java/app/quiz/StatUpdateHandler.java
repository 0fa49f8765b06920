/*
 * Increments a stored counter. b reads the current value and writes it back plus one, and a logs
 * any error under the fragment's purchaseTag once the update ends.
 */
package app.quiz;

import android.util.Log;

import com.gardanor.cmrg.carquiz.MultiplayerFragment;

public final class StatUpdateHandler implements ba.t_2 {

    public final MultiplayerFragment multiplayerActivity;
    public StatUpdateHandler(MultiplayerFragment multiplayerFragment) {
        this.multiplayerActivity = multiplayerFragment;
    }

    @Override
        public void a(ba.c_2 databaseError) {

            // Transaction completed
            if (databaseError != null) {
                Log.w(multiplayerActivity.purchaseTag, "Failed to update stat.", databaseError.c());
            }
        }

        @Override
        public ba.u_2 b(ba.m_2 mutableData) {
            Integer oldValue = ka.a_2.b(((oa.n) mutableData.a.a).m0(mutableData.b).getValue(), Integer.class);
            // A missing value starts the count at 1; otherwise the value goes up by one, so 4
            // becomes 5.
            if (oldValue == null) {
                mutableData.a(1);
            } else {
                mutableData.a(oldValue + 1);
            }
            return new ba.u_2(true, ((oa.n) mutableData.a.a).m0(mutableData.b));
        }



}
