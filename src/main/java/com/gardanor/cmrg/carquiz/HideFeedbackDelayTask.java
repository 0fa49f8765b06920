/*
 * Posted 6000 ms after HideFeedbackTask runs; it hides modeButtonOne and modeButtonThree on that
 * task's activity, which ends the sequence.
 */
package com.gardanor.cmrg.carquiz;

import android.view.View;

public final class HideFeedbackDelayTask implements Runnable {
    public final HideFeedbackTask parent;

    public HideFeedbackDelayTask(HideFeedbackTask parent) {
        this.parent = parent;
    }

    public final void run() {
        HideFeedbackTask task = parent;
        task.activity.modeButtonOne.setVisibility(View.GONE);
        task.activity.modeButtonThree.setVisibility(View.GONE);
    }
}
