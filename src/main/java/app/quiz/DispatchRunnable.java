/*
 * Runs one of two deferred actions, chosen by the integer given at construction. 0 hides the
 * multiplayer layout of an OpenGamesFragment, and any other value settles a pending j3.b_2.d_2
 * entry. target must be of the type its branch casts to, or the cast throws ClassCastException.
 */
package app.quiz;

import android.view.View;

import com.gardanor.cmrg.carquiz.OpenGamesFragment;
import com.gardanor.cmrg.carquiz.R;

public final class DispatchRunnable implements Runnable {
    public final int i;
    public final Object target;

    public DispatchRunnable(Object obj, int i) {
        this.i = i;
        this.target = obj;
    }

    public void run() {
        int type = this.i;
        Object obj = this.target;
        switch (type) {
            case 0:
                final OpenGamesFragment openGamesFragment = (OpenGamesFragment) obj;
                openGamesFragment.multiplayerLy.setVisibility(View.GONE);
                androidx.fragment.app.m_2 supportFragmentManager = openGamesFragment.w;
                // When w holds no fragment manager, only the layout is hidden.
                if (supportFragmentManager != null) {
                    // Removes the multiplayer fragment and pops the back stack
                    androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(supportFragmentManager);
                    transaction.n(supportFragmentManager.L(R.id.fragmentmultiplayer));
                    transaction.g();
                    supportFragmentManager.Z();
                    return;
                }
                return;
            default:
                j3.b_2.d_2 pending = (j3.b_2.d_2) obj;
                // c marks the entry as done, so a second run does nothing. Removal from this$0.n
                // and setting c happen even when b is null.
                if (!pending.c) {
                    j3.g_2 callback = pending.b;
                    if (callback != null) {
                        callback.e(pending.a);
                    }
                    pending.this$0.n.remove(pending);
                    pending.c = true;
                    return;
                }
                return;
        }
    }
}
