/*
 * Moves a ProgressBar along with a ValueAnimator, setting the bar's progress to each animated
 * value.
 */
package app.quiz;

import android.animation.ValueAnimator;
import android.widget.ProgressBar;

import com.gardanor.cmrg.carquiz.guessthecar;

/** AnimatorUpdateListener that advances the guessthecar time progress bar. */
public final class GuessCarProgressListener implements ValueAnimator.AnimatorUpdateListener {
    public final ProgressBar progressBar;

    public GuessCarProgressListener(ProgressBar pb) { this.progressBar = pb; }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int carDrawableId = guessthecar.carDrawableId;
        // The cast needs an animator built with int values; float values would throw
        // ClassCastException.
        int animatedValue = (int) animation.getAnimatedValue();
        progressBar.setProgress(animatedValue);
    }
}
