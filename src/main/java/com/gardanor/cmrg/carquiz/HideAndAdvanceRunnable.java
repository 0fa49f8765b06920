package com.gardanor.cmrg.carquiz;

import android.view.View;

import app.quiz.AchievementStore;

// Hides the overlay and popup views, then calls unlockAchievement(9)
// when that achievement is still locked and every mode has progress.
public final class HideAndAdvanceRunnable implements Runnable {

    private final DelayedHideRunnable host;

    public HideAndAdvanceRunnable(DelayedHideRunnable host) {
        this.host = host;
    }

    @Override
    public final void run() {
       // Both views are hidden before the check, so they go whether or not the achievement
       // unlocks.
       host.owner.overlayView.setVisibility(View.GONE);
       host.owner.popupView.setVisibility(View.GONE);
        // Stops at the first failing test. Unlocking needs achievement 9 still at state 0 and all
        // five progress counters above zero.
        if (AchievementStore.achievementNineState == 0
                && AchievementStore.firstModeProgress > 0
                && AchievementStore.secondModeProgress > 0
                && AchievementStore.thirdModeProgress > 0
                && AchievementStore.fourthModeProgress > 0
                && AchievementStore.fifthModeProgress > 0) {
           host.owner.unlockAchievement(9);
        }
    }
}
