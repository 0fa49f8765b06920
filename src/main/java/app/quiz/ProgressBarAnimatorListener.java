/*
 * Moves the power HL progress bar along with a ValueAnimator, setting its progress to each
 * animated value.
 */
package app.quiz;

import android.animation.ValueAnimator;
import android.content.Context;
import android.widget.ProgressBar;

import com.gardanor.cmrg.carquiz.powerhl;

/**
 * Update listener for the power HL time progress bar animation.
 */
public final class ProgressBarAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final ProgressBar progressBar;

    public ProgressBarAnimatorListener(ProgressBar bar) { this.progressBar = bar; }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Context context = powerhl.activityContext;
        // The cast needs an animator built with int values; float values would throw
        // ClassCastException.
        int animatedValue = (int) animation.getAnimatedValue();
        progressBar.setProgress(animatedValue);
    }
}
