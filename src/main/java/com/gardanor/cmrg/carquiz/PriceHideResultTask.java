/*
 * Hides modeButtonTwo, then passes modeButtonThree and 0, the value of View.VISIBLE, to
 * ViewUtils.applyVisibility. It posts PriceHideResultDelayTask on the result to run 6000 ms later.
 */
package com.gardanor.cmrg.carquiz;

import android.view.View;

import ui.ViewUtils;

public final class PriceHideResultTask implements Runnable {
    public final pricehl activity;

    public PriceHideResultTask(pricehl activity) {
        this.activity = activity;
    }

    public final void run() {
        pricehl screen = activity;
        screen.modeButtonTwo.setVisibility(View.GONE);
        ViewUtils.applyVisibility(screen.modeButtonThree, 0).postDelayed(new PriceHideResultDelayTask(this), 6000L);
    }
}
