package com.gardanor.cmrg.carquiz;

import android.view.View;

import app.quiz.AchievementStore;

// Hides the overlay and popup views, then calls unlockAchievement(9)
// when that achievement is still locked and achievements 2 to 6 are reached.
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
        // achievements 2 to 6 above zero.
        if (AchievementStore.achievementState9 == 0
                && AchievementStore.achievementState2 > 0
                && AchievementStore.achievementState3 > 0
                && AchievementStore.achievementState4 > 0
                && AchievementStore.achievementState5 > 0
                && AchievementStore.achievementState6 > 0) {
           host.owner.unlockAchievement(9);
        }
    }
}
