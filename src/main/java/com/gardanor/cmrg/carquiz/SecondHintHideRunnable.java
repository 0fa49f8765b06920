/*
 * Posted 6000 ms after SecondHintRunnable shows the hint text. It hides both hint layouts. It then
 * unlocks achievement 9 if that one is still unset and achievements 2, 3, 4, 6 and 7 all have a
 * state above 0.
 */
package com.gardanor.cmrg.carquiz;

import android.view.View;

import app.quiz.AchievementStore;

public final class SecondHintHideRunnable implements Runnable {
    public final SecondHintRunnable secondHintRunnable;

    public SecondHintHideRunnable(SecondHintRunnable secondHintRunnable) {
        this.secondHintRunnable = secondHintRunnable;
    }

    @Override
    public final void run() {
        secondHintRunnable.activity.achievementLayout.setVisibility(View.GONE);
        secondHintRunnable.activity.achievement2Layout.setVisibility(View.GONE);

        if (AchievementStore.achievementState9 == 0
        ) {
            // Achievements 1, 5 and 8 play no part in this check.
            boolean hintCheck = (AchievementStore.achievementState2 > 0) && (AchievementStore.achievementState3 > 0) && (AchievementStore.achievementState4 > 0)
                    && (AchievementStore.achievementState6 > 0) && (AchievementStore.achievementState7 > 0);
            if (hintCheck) {
                secondHintRunnable.activity.unlockAchievement(9);

            }
        }
    }
}
