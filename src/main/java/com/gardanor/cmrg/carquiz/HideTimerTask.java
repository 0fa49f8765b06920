/*
 * Hides modeButtonTwo, then passes modeButtonThree and 0, the value of View.VISIBLE, to
 * ViewUtils.applyVisibility. It posts HideAfterDelayTask on the result to run 6000 ms later.
 */
package com.gardanor.cmrg.carquiz;

import android.view.View;

import ui.ViewUtils;

public final class HideTimerTask implements Runnable {
    public final powerhl activity;

    public HideTimerTask(powerhl activity) {
        this.activity = activity;
    }

    public final void run() {
        powerhl screen = activity;
        screen.modeButtonTwo.setVisibility(View.GONE);
        ViewUtils.applyVisibility(screen.modeButtonThree, 0).postDelayed(new HideAfterDelayTask(this), 6000L);
    }
}
