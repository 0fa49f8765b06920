/*
 * Shows the feedback icon and overlay only while an animation plays: both become VISIBLE at the
 * start and INVISIBLE at the end, keeping their layout space while hidden.
 */
package app.quiz;

import android.view.View;
import android.view.animation.Animation;

import com.gardanor.cmrg.carquiz.powerhl;

public final class VisibilityToggleListener implements Animation.AnimationListener {
    public final powerhl owner;

    public VisibilityToggleListener(powerhl owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        owner.feedbackIcon.setVisibility(View.INVISIBLE);
        owner.feedbackOverlay.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {}

    @Override
    public final void onAnimationStart(Animation animation) {
        owner.feedbackIcon.setVisibility(View.VISIBLE);
        owner.feedbackOverlay.setVisibility(View.VISIBLE);
    }
}
