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
        // The panels are made visible before animating so they are drawn during the slide.
        this.fragment.firstPanel.setVisibility(View.VISIBLE);
        this.fragment.secondPanel.setVisibility(View.VISIBLE);
        // One Animation instance is shared by all three views, so they move in step.
        this.fragment.slidePanel.startAnimation(animSlideToTop);
        this.fragment.firstPanel.startAnimation(animSlideToTop);
        this.fragment.secondPanel.startAnimation(animSlideToTop);
    }
}
