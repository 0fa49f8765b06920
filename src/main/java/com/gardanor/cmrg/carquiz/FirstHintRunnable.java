/*
 * Hides achievement1Layout and shows achievement2Layout with the hint text. 6000 ms later,
 * FirstHintHideRunnable hides both hint layouts again.
 */
package com.gardanor.cmrg.carquiz;

import android.view.View;

import ui.ViewUtils;

public final class FirstHintRunnable implements Runnable {
    public final guessthecar activity;

    public FirstHintRunnable(guessthecar activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.achievement1Layout.setVisibility(View.GONE);

        // Show the result with the actual hint text
        ViewUtils.applyVisibility(activity.achievement2Layout, View.VISIBLE).postDelayed(new FirstHintHideRunnable(this), 6000L);
    }
}
