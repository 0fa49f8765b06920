/*
 * Runs 6000 ms after LogoQuizDelayedPanelHide posts it and hides the quiz's firstPanel and
 * categoryLayout; unlike LogoQuizFinishCheckTask it checks no achievement state at all.
 */
package com.gardanor.cmrg.carquiz;

import android.view.View;

public final class LogoQuizHidePanelTask implements Runnable {
    public final LogoQuizDelayedPanelHide delayedHide;

    public LogoQuizHidePanelTask(LogoQuizDelayedPanelHide logoQuizDelayedPanelHide) {
        this.delayedHide = logoQuizDelayedPanelHide;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LogoQuizDelayedPanelHide logoQuizDelayedPanelHide = this.delayedHide;
        logoQuizDelayedPanelHide.quiz.firstPanel.setVisibility(View.GONE);
        logoQuizDelayedPanelHide.quiz.categoryLayout.setVisibility(View.GONE);
    }
}
