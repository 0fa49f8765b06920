/*
 * Copies each animation frame's value into a ProgressBar. The cast unboxes the value as an
 * Integer, so the animator must produce ints, for example from ValueAnimator.ofInt.
 */
package app.quiz;

import android.animation.ValueAnimator;
import android.widget.ProgressBar;
import android.widget.Switch;

import com.gardanor.cmrg.carquiz.MainActivity;

public final class ProgressAnimationListener2 implements ValueAnimator.AnimatorUpdateListener {
    public final ProgressBar bar;

    public ProgressAnimationListener2(ProgressBar bar) {
        this.bar = bar;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Switch settingsSwitch = MainActivity.settingsSwitch;
        bar.setProgress((int)animation.getAnimatedValue());
    }
}
