/*
 * Runnable that sets MainActivity's promptLayer to GONE when it runs, so the layer is hidden and
 * takes no layout space.
 */
package app.quiz;

import android.view.View;

import com.gardanor.cmrg.carquiz.MainActivity;

public final class HideViewRunnable implements Runnable {

    public final MainActivity mainActivity;

    public HideViewRunnable(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
	public final void run() {

        MainActivity mainActivity = this.mainActivity;
        mainActivity.promptLayer.setVisibility(View.GONE);
    }
}
