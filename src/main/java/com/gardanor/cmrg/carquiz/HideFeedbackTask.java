/*
 * Hides modeButtonTwo, then passes modeButtonThree and 0, the value of View.VISIBLE, to
 * ViewUtils.applyVisibility. It posts HideFeedbackDelayTask on the result to run 6000 ms later.
 */
package com.gardanor.cmrg.carquiz;

import android.view.View;

import ui.ViewUtils;

public final class HideFeedbackTask implements Runnable {
    public final powerhl activity;

    public HideFeedbackTask(powerhl activity) {
        this.activity = activity;
    }

    public final void run() {
        powerhl screen = activity;
        screen.modeButtonTwo.setVisibility(View.GONE);
        ViewUtils.applyVisibility(screen.modeButtonThree, 0).postDelayed(new HideFeedbackDelayTask(this), 6000L);
    }
}
