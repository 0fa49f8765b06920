/*
 * Second step of the HideTimerTask sequence, run 6000 ms after that task. It hides modeButtonOne
 * and modeButtonThree on the parent's screen, then may unlock achievement 9 from the shared
 * AchievementStore states.
 */
package com.gardanor.cmrg.carquiz;

import android.view.View;

import app.quiz.AchievementStore;

public final class HideAfterDelayTask implements Runnable {
    public final HideTimerTask parent;

    public HideAfterDelayTask(HideTimerTask parent) {
        this.parent = parent;
    }

    public final void run() {
        HideTimerTask task = parent;
        task.activity.modeButtonOne.setVisibility(View.GONE);
        task.activity.modeButtonThree.setVisibility(View.GONE);
        // Achievement 9 is unlocked only while it is still zero and achievements 2, 3, 4, 5 and 7
        // are all above zero.
        if (AchievementStore.achievementState9 == 0 && AchievementStore.achievementState2 > 0
                && AchievementStore.achievementState3 > 0 && AchievementStore.achievementState4 > 0
                && AchievementStore.achievementState5 > 0 && AchievementStore.achievementState7 > 0) {
            // If any listed state is zero or below, nothing is unlocked; the buttons are hidden
            // either way.
            task.activity.unlockAchievement(9);
        }
    }
}
