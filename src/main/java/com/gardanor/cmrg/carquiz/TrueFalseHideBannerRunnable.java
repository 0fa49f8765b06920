/*
 * Swaps the second achievement banner for the first. After 6000 ms, it runs
 * TrueFalseHideOverlayRunnable, which hides both banners and may then check achievement 9.
 */
package com.gardanor.cmrg.carquiz;

import android.os.Handler;
import android.view.View;

public final class TrueFalseHideBannerRunnable implements Runnable {
    public final truefalse screen;

    public TrueFalseHideBannerRunnable(truefalse screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        screen.achievement2Layout.setVisibility(View.GONE);
        screen.achievement1Layout.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new TrueFalseHideOverlayRunnable(this), 6000L);
    }
}
