package com.gardanor.cmrg.carquiz;

import ui.ViewVisibility;

/**
 * Hides overlayPanel, then queues LogoQuizFinishCheckTask 6000 ms later on the view returned by
 * ViewVisibility.apply.
 */
public final class LogoQuizDelayedHide implements Runnable {
    public final logoquiz quiz;

    public LogoQuizDelayedHide(logoquiz logoQuiz) {
        this.quiz = logoQuiz;
    }

    @Override // java.lang.Runnable
    public final void run() {
        logoquiz logoQuiz = this.quiz;
        logoQuiz.overlayPanel.setVisibility(8);
        ViewVisibility.apply(logoQuiz.categoryLayout, 0).postDelayed(new LogoQuizFinishCheckTask(this), 6000L);
    }
}
