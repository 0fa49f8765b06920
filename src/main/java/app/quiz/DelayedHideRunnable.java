package app.quiz;

import android.os.Handler;
import android.view.View;

import com.gardanor.cmrg.carquiz.MultiplayerFragment;

/**
 * Swaps the XP gain text for the level bar, animated from previousFriendsXp to friendsXp. It hides
 * the popup, bar and text 3000 ms later.
 */
public final class DelayedHideRunnable implements Runnable {
    public final MultiplayerFragment fragment;
    public DelayedHideRunnable(MultiplayerFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void run() {
        // Delayed removal
        fragment.xpGainText.setVisibility(View.GONE);
        fragment.levelProgressLayout.setVisibility(View.VISIBLE);
        fragment.animateLevelProgress(fragment.previousFriendsXp, fragment.friendsXp);
        // The 3000 ms count from when this runs, not from the end of the bar animation.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                fragment.xpPopupLayout.setVisibility(View.GONE);
                fragment.levelProgressLayout.setVisibility(View.GONE);
                fragment.xpGainText.setVisibility(View.GONE);
            }
        }, 3000);
    }
}
