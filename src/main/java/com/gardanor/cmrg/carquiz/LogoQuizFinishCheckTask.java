/*
 * Posted 6000 ms after LogoQuizDelayedHide runs. Hides the quiz's firstPanel and categoryLayout,
 * then calls showStage(9) only while achievementState9 is 0 and achievementStates 2, 3, 5, 6 and 7
 * are each above 0.
 */
package com.gardanor.cmrg.carquiz;

import android.view.View;

import app.quiz.AchievementStore;

public final class LogoQuizFinishCheckTask implements Runnable {
    public final LogoQuizDelayedHide delayedHide;

    public LogoQuizFinishCheckTask(LogoQuizDelayedHide logoQuizDelayedHide) {
        this.delayedHide = logoQuizDelayedHide;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LogoQuizDelayedHide logoQuizDelayedHide = this.delayedHide;
        logoQuizDelayedHide.quiz.firstPanel.setVisibility(View.GONE);
        logoQuizDelayedHide.quiz.categoryLayout.setVisibility(View.GONE);
        // Any one of the five listed states at 0 blocks stage 9.
        if (AchievementStore.achievementState9 == 0 && AchievementStore.achievementState2 > 0 && AchievementStore.achievementState3 > 0 && AchievementStore.achievementState5 > 0 && AchievementStore.achievementState6 > 0 && AchievementStore.achievementState7 > 0) {
            logoQuizDelayedHide.quiz.showStage(9);
        }
    }
}
