/*
 * Swaps the second achievement banner for the first. After 6000 ms on the current thread's
 * Handler, it runs TrueFalseHideQuestionRunnable, which hides both banners.
 */
package com.gardanor.cmrg.carquiz;

import android.os.Handler;
import android.view.View;

public final class TrueFalseHideBannerQuestionRunnable implements Runnable {
    public final truefalse screen;

    public TrueFalseHideBannerQuestionRunnable(truefalse screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        screen.achievement2Layout.setVisibility(View.GONE);
        screen.achievement1Layout.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new TrueFalseHideQuestionRunnable(this), 6000L);
    }
}
