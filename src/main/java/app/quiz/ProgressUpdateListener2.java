/*
 * Copies each animated value into the progress bar.
 */
package app.quiz;

import android.animation.ValueAnimator;
import android.widget.ProgressBar;

public final class ProgressUpdateListener2 implements ValueAnimator.AnimatorUpdateListener {

    public final ProgressBar progressBar;

    public ProgressUpdateListener2(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public final void onAnimationUpdate(ValueAnimator animation) {
        Object value = animation.getAnimatedValue();
        // The cast needs an animator that yields Integer values, as ValueAnimator.ofInt does; a
        // float animator would throw ClassCastException here.
        Integer progress = (Integer) value;
        progressBar.setProgress(progress);
    }
}
