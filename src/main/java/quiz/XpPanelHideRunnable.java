/*
 * The panel is hidden only when run() executes. The fragment's lyXp must still be set then, or the
 * call throws.
 */
package quiz;

import android.view.View;

import com.gardanor.cmrg.carquiz.MultiplayerFragment;

/** Hides the XP panel that MultiplayerFragment.addXp showed. */
public final class XpPanelHideRunnable implements Runnable {
    public final MultiplayerFragment fragment;

    public XpPanelHideRunnable(MultiplayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.lyXp.setVisibility(View.GONE);
    }
}
