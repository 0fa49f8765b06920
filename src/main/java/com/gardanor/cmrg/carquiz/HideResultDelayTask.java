/*
 * Posted 6000 ms after HideResultTask runs; it hides modeButtonOne and modeButtonThree on that
 * task's activity, which ends the sequence.
 */
package com.gardanor.cmrg.carquiz;

import android.view.View;

public final class HideResultDelayTask implements Runnable {
    public final HideResultTask parent;

    public HideResultDelayTask(HideResultTask parent) {
        this.parent = parent;
    }

    public final void run() {
        HideResultTask task = parent;
        task.activity.modeButtonOne.setVisibility(View.GONE);
        task.activity.modeButtonThree.setVisibility(View.GONE);
    }
}
