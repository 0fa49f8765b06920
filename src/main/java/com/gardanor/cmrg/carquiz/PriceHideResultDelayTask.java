/*
 * Posted 6000 ms after PriceHideResultTask runs; it hides modeButtonOne and modeButtonThree on
 * that task's pricehl activity, which ends the sequence.
 */
package com.gardanor.cmrg.carquiz;

import android.view.View;

public final class PriceHideResultDelayTask implements Runnable {
    public final PriceHideResultTask parent;

    public PriceHideResultDelayTask(PriceHideResultTask parent) {
        this.parent = parent;
    }

    public final void run() {
        PriceHideResultTask task = parent;
        task.activity.modeButtonOne.setVisibility(View.GONE);
        task.activity.modeButtonThree.setVisibility(View.GONE);
    }
}
