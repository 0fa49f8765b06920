/*
 * Sets a ProgressBar to the animator's current value on each frame. The value is cast through
 * Integer, so only an int-valued animator works here.
 */
package app.quiz;

import android.animation.ValueAnimator;
import android.content.Context;
import android.widget.ProgressBar;

import com.gardanor.cmrg.carquiz.truefalse;

public final class TrueFalseProgressListener implements ValueAnimator.AnimatorUpdateListener {
    public final ProgressBar bar;

    public TrueFalseProgressListener(ProgressBar bar) {
        this.bar = bar;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Context context = truefalse.appContext;
        bar.setProgress((int)animation.getAnimatedValue());
    }
}
