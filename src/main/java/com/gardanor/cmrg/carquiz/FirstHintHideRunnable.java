/*
 * Posted 6000 ms after FirstHintRunnable shows the hint text. It hides both achievementLayout and
 * achievement2Layout, which ends the hint display.
 */
package com.gardanor.cmrg.carquiz;

import android.view.View;

public final class FirstHintHideRunnable implements Runnable {
    public final FirstHintRunnable firstHintRunnable;

    public FirstHintHideRunnable(FirstHintRunnable firstHintRunnable) {
        this.firstHintRunnable = firstHintRunnable;
    }

    @Override
    public final void run() {
        firstHintRunnable.activity.achievementLayout.setVisibility(View.GONE);
        firstHintRunnable.activity.achievement2Layout.setVisibility(View.GONE);
    }
}
