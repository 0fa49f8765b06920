/*
 * Hides modeButtonTwo, then passes modeButtonThree and 0, the value of View.VISIBLE, to
 * ViewUtils.applyVisibility. It posts PriceHideAfterDelayTask on the result to run 6000 ms later.
 */
package com.gardanor.cmrg.carquiz;

import android.view.View;

import ui.ViewUtils;

public final class PriceHideTimerTask implements Runnable {
    public final pricehl activity;

    public PriceHideTimerTask(pricehl activity) {
        this.activity = activity;
    }

    public final void run() {
        pricehl screen = activity;
        screen.modeButtonTwo.setVisibility(View.GONE);
        ViewUtils.applyVisibility(screen.modeButtonThree, 0).postDelayed(new PriceHideAfterDelayTask(this), 6000L);
    }
}
