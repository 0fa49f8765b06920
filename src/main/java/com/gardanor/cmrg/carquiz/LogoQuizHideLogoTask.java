/*
 * Runs 6000 ms after LogoQuizDelayedTitleHide posts it and hides the quiz's firstPanel and
 * categoryLayout; unlike LogoQuizFinishCheckTask it checks no achievement state.
 */
package com.gardanor.cmrg.carquiz;

import android.view.View;

public final class LogoQuizHideLogoTask implements Runnable {
    public final LogoQuizDelayedTitleHide delayedHide;

    public LogoQuizHideLogoTask(LogoQuizDelayedTitleHide logoQuizDelayedTitleHide) {
        this.delayedHide = logoQuizDelayedTitleHide;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LogoQuizDelayedTitleHide logoQuizDelayedTitleHide = this.delayedHide;
        logoQuizDelayedTitleHide.quiz.firstPanel.setVisibility(View.GONE);
        logoQuizDelayedTitleHide.quiz.categoryLayout.setVisibility(View.GONE);
    }
}
