/*
 * Animator update listener that copies each animated value onto a progress bar, so the bar follows
 * a ValueAnimator frame by frame.
 */
package app.quiz;

import android.animation.ValueAnimator;
import android.content.Context;
import android.widget.ProgressBar;

import com.gardanor.cmrg.carquiz.logoquiz;

public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ProgressBar progressBar;

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        Context context = logoquiz.appContext;

        // The cast assumes the animator produces Integer values; a float animator would throw
        // ClassCastException here.
        int animatedValue = (int) animation.getAnimatedValue();

        ProgressBar progressBar = this.progressBar;
        progressBar.setProgress(animatedValue);
    }

    public ProgressUpdateListener(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }
}
