/*
 * Posted 6000 ms after FourthHintRunnable shows the hint text. It hides achievementLayout and
 * achievement2Layout to end the display.
 */
package com.gardanor.cmrg.carquiz;

import android.view.View;

public final class FourthHintHideRunnable implements Runnable {
    public final FourthHintRunnable fourthHintRunnable;

    public FourthHintHideRunnable(FourthHintRunnable activity) {
        this.fourthHintRunnable = activity;
    }

    @Override
    public final void run() {
        fourthHintRunnable.activity.achievementLayout.setVisibility(View.GONE);
        fourthHintRunnable.activity.achievement2Layout.setVisibility(View.GONE);
    }
}
