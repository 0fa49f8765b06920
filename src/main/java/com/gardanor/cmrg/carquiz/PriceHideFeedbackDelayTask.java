/*
 * Posted 6000 ms after PriceHideFeedbackTask runs; it hides modeButtonOne and modeButtonThree on
 * that task's pricehl activity, which ends the sequence.
 */
package com.gardanor.cmrg.carquiz;

import android.view.View;

public final class PriceHideFeedbackDelayTask implements Runnable {
    public final PriceHideFeedbackTask parent;

    public PriceHideFeedbackDelayTask(PriceHideFeedbackTask parent) {
        this.parent = parent;
    }

    public final void run() {
        PriceHideFeedbackTask task = parent;
        task.activity.modeButtonOne.setVisibility(View.GONE);
        task.activity.modeButtonThree.setVisibility(View.GONE);
    }
}
