package app.quiz;

import android.os.Handler;
import android.view.View;

import com.gardanor.cmrg.carquiz.MultiplayerFragment;

/**
 * Swaps the level-up text for the level bar, animated to friendsXp. It hides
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
        fragment.lyXp2.setVisibility(View.GONE);
        fragment.lyXp1.setVisibility(View.VISIBLE);
        fragment.animateLevelProgress(fragment.progressLevel, fragment.friendsXp);
        // The 3000 ms count from when this runs, not from the end of the bar animation.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                fragment.lyXp.setVisibility(View.GONE);
                fragment.lyXp1.setVisibility(View.GONE);
                fragment.lyXp2.setVisibility(View.GONE);
            }
        }, 3000);
    }
}
