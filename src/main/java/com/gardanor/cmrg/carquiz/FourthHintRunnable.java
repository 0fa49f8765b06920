package com.gardanor.cmrg.carquiz;

import android.view.View;

import ui.ViewUtils;

public final class FourthHintRunnable implements Runnable {
    public final guessthecar activity;

    public FourthHintRunnable(guessthecar activity) {
        this.activity = activity;
    }

    /**
     * The result stays up for 6000 ms before the text and result are hidden.
     */
    @Override
    public final void run() {
        // Hide the "hintprompt" message
        activity.achievement1Layout.setVisibility(View.GONE);

        // Show the result with the actual hint text
        ViewUtils.applyVisibility(activity.achievement2Layout, View.VISIBLE).postDelayed(new FourthHintHideRunnable(this), 6000L);
    }
}
