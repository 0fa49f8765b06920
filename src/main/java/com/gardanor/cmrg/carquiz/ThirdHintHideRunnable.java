/*
 * Posted 6000 ms after ThirdHintRunnable shows the hint text. It hides achievementLayout and
 * achievement2Layout to end the display.
 */
package com.gardanor.cmrg.carquiz;

import android.view.View;

public final class ThirdHintHideRunnable implements Runnable {
    public final ThirdHintRunnable thirdHintRunnable;

    public ThirdHintHideRunnable(ThirdHintRunnable thirdHintRunnable) {
        this.thirdHintRunnable = thirdHintRunnable;
    }

    @Override
    public final void run() {
        thirdHintRunnable.activity.achievementLayout.setVisibility(View.GONE);
        thirdHintRunnable.activity.achievement2Layout.setVisibility(View.GONE);
    }
}
