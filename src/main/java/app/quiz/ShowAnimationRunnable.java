/*
 * Shows both choice layouts and starts the same slide animation on lineCategory and on both
 * layouts.
 */
package app.quiz;

import android.view.View;
import android.view.animation.Animation;

import com.gardanor.cmrg.carquiz.MultiplayerFragment;

public final class ShowAnimationRunnable implements Runnable {
    public final MultiplayerFragment fragment;
    public final Animation animSlideToTop;

    public ShowAnimationRunnable(MultiplayerFragment multiplayerFragment, Animation animation) {
        this.fragment = multiplayerFragment;
        this.animSlideToTop = animation;
    }

    @Override
    public final void run() {
        // Visibility is set before the animation starts so the layouts are shown while they slide.
        // All three views share one Animation instance and therefore its timing.
        this.fragment.choose1Layout.setVisibility(View.VISIBLE);
        this.fragment.choose2Layout.setVisibility(View.VISIBLE);
        this.fragment.lineCategory.startAnimation(animSlideToTop);
        this.fragment.choose1Layout.startAnimation(animSlideToTop);
        this.fragment.choose2Layout.startAnimation(animSlideToTop);
    }
}
