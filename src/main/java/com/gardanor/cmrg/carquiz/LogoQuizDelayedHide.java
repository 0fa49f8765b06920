package com.gardanor.cmrg.carquiz;

import android.view.View;

import ui.ViewUtils;

/**
 * Hides overlayPanel, then queues LogoQuizFinishCheckTask 6000 ms later on the view returned by
 * ViewUtils.applyVisibility.
 */
public final class LogoQuizDelayedHide implements Runnable {
    public final logoquiz quiz;

    public LogoQuizDelayedHide(logoquiz logoQuiz) {
        this.quiz = logoQuiz;
    }

    @Override // java.lang.Runnable
    public final void run() {
        logoquiz logoQuiz = this.quiz;
        logoQuiz.overlayPanel.setVisibility(View.GONE);
        ViewUtils.applyVisibility(logoQuiz.categoryLayout, 0).postDelayed(new LogoQuizFinishCheckTask(this), 6000L);
    }
}
