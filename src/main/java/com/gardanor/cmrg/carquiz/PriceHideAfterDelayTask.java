/*
 * Second step of the PriceHideTimerTask sequence, run 6000 ms after that task. It hides
 * modeButtonOne and modeButtonThree on the parent's screen, then may unlock achievement 9.
 */
package com.gardanor.cmrg.carquiz;

import android.view.View;

import app.quiz.AchievementStore;

public final class PriceHideAfterDelayTask implements Runnable {
    public final PriceHideTimerTask parent;

    public PriceHideAfterDelayTask(PriceHideTimerTask parent) {
        this.parent = parent;
    }

    public final void run() {
        PriceHideTimerTask task = parent;
        task.activity.modeButtonOne.setVisibility(View.GONE);
        task.activity.modeButtonThree.setVisibility(View.GONE);
        // Achievement 9 here needs state 9 still at zero and states 3, 4, 5, 6 and 7 all above
        // zero.
        if (AchievementStore.achievementState9 == 0 && AchievementStore.achievementState5 > 0
                && AchievementStore.achievementState3 > 0 && AchievementStore.achievementState4 > 0
                && AchievementStore.achievementState6 > 0 && AchievementStore.achievementState7 > 0) {
            task.activity.unlockAchievement(9);
        }
    }
}
