/*
 * Updates two score labels on every frame of a ValueAnimator: textView shows the animated value,
 * and scoreTotalText shows animatedTotal plus that value.
 */
package app.quiz;

import android.animation.ValueAnimator;
import android.widget.Switch;
import android.widget.TextView;

import com.gardanor.cmrg.carquiz.MainActivity;

public final class ScoreAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
   public final MainActivity mainActivity;
   public final TextView textView;

   public ScoreAnimatorListener(final MainActivity activity, final TextView textView) {
      this.mainActivity = activity;
      this.textView = textView;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      Switch sharedSwitch = MainActivity.sharedSwitch;
      // The animator must produce Integer values, or this cast throws ClassCastException. Example:
      // animatedTotal 120 and a frame value of 35 show 35 and 155.
      int animatedValue = (Integer) animator.getAnimatedValue();
      this.textView.setText(String.valueOf(animatedValue));
      this.mainActivity.scoreTotalText.setText(String.valueOf(this.mainActivity.animatedTotal + animatedValue));
   }
}
