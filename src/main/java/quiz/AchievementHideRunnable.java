package quiz;

import android.view.View;

import app.quiz.AchievementStore;

import com.gardanor.cmrg.carquiz.MultiplayerFragment;
import com.gardanor.cmrg.carquiz.R;

/**
 * Hides the achievement panel. With showNext (a perfect game after a win achievement) the
 * perfect-game achievement follows, unless it was already unlocked.
 */
public final class AchievementHideRunnable implements Runnable {
    public final MultiplayerFragment fragment;
    public final boolean showNext;

    public AchievementHideRunnable(MultiplayerFragment fragment, boolean showNext) {
        this.fragment = fragment;
        this.showNext = showNext;
    }

    @Override
    public void run() {
        fragment.lyAchievement.setVisibility(View.GONE);
        if (showNext && AchievementStore.achievementState13 != 2) {
            fragment.unlockAchievement(13, 80, R.drawable.achvmnt_mp4_c, "ach_mp4", fragment.s(R.string.achievemnt_mp4), false);
        }
    }
}
