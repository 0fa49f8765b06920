/*
 * Every Animation.AnimationListener callback here has an empty body, so attaching it reacts to no
 * animation event.
 */
package app.quiz;

import android.view.animation.Animation;

/**
 * AnimationListener that does nothing.
 */
public final class NoOpAnimationListener implements Animation.AnimationListener {
    @Override
    public void onAnimationEnd(Animation animation) {}

    @Override
    public void onAnimationStart(Animation animation) {}

    @Override
    public void onAnimationRepeat(Animation animation) {}
}
