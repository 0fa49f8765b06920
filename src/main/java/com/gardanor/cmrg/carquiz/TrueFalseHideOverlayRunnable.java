/*
 * Final step after TrueFalseHideBannerRunnable: it hides the achievement layout and the first
 * banner, then may award achievement 9.
 */
package com.gardanor.cmrg.carquiz;

import android.view.View;

import app.quiz.AchievementStore;

public final class TrueFalseHideOverlayRunnable implements Runnable {
    public final TrueFalseHideBannerRunnable banner;

    public TrueFalseHideOverlayRunnable(TrueFalseHideBannerRunnable banner) {
        this.banner = banner;
    }

    @Override
    public final void run() {
        banner.screen.achievementLayout.setVisibility(View.GONE);
        banner.screen.achievement1Layout.setVisibility(View.GONE);

        // Achievement 9 is checked only while its own state is still 0 and states 2, 4, 5, 6 and 7
        // are all above zero. The non-short-circuit & evaluates every term.
        if ((AchievementStore.achievementState9 == 0) & (AchievementStore.achievementState2 > 0) & (AchievementStore.achievementState5 > 0) & (AchievementStore.achievementState4 > 0) & (AchievementStore.achievementState6 > 0) & (AchievementStore.achievementState7 > 0) ) {
            banner.screen.checkAchievement(9);
        }
    }
}
