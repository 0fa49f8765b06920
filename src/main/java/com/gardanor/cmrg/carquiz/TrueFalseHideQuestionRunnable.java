/*
 * Final step of the sequence that TrueFalseHideBannerQuestionRunnable starts. It hides the
 * achievement layout and the first banner, reaching the screen through that runnable.
 */
package com.gardanor.cmrg.carquiz;

import android.view.View;

public final class TrueFalseHideQuestionRunnable implements Runnable {
    public final TrueFalseHideBannerQuestionRunnable banner;

    public TrueFalseHideQuestionRunnable(TrueFalseHideBannerQuestionRunnable banner) {
        this.banner = banner;
    }

    @Override
    public final void run() {
        banner.screen.achievementLayout.setVisibility(View.GONE);
        banner.screen.achievement1Layout.setVisibility(View.GONE);

    }
}
