/*
 * Animator update listener that copies each animated value into the given progress bar.
 */
package app.quiz;

import android.animation.ValueAnimator;
import android.content.Context;
import android.widget.ProgressBar;

import com.gardanor.cmrg.carquiz.speedhl;

public final class ProgressAnimationListener4 implements ValueAnimator.AnimatorUpdateListener {
    public final ProgressBar progressBar;

    public ProgressAnimationListener4(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public final void onAnimationUpdate( ValueAnimator valueAnimator) {
        Context context = speedhl.appContext;

        // The animator must produce Integer values, since any other type makes this cast throw
        // ClassCastException.
        this.progressBar.setProgress(((Integer) valueAnimator.getAnimatedValue()).intValue());
    }
}
