/*
 * Keeps flashView and flashBackground visible for exactly the span of an animation. Both appear at
 * start and are hidden at end, and repeats leave them alone.
 */
package app.quiz;

import android.view.View;
import android.view.animation.Animation;

import com.gardanor.cmrg.carquiz.speedhl;

public final class SpeedVisibilityListener implements Animation.AnimationListener {
    public final speedhl activity;
    public SpeedVisibilityListener(speedhl activity) {
        this.activity = activity;
    }
    @Override
    public final void onAnimationStart(Animation animation) {
        activity.flashView.setVisibility(View.VISIBLE);

        // Animation started
        activity.flashBackground.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationEnd(Animation animation) {

        //Animation ended
        // Invisible after the full animation display
        activity.flashView.setVisibility(View.INVISIBLE);
        // INVISIBLE rather than GONE keeps their space in the layout, so surrounding views do not
        // shift.
        activity.flashBackground.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        // Animation repeat
    }
}
