/*
 * Keeps the two animation layers of the price screen visible only while an animation runs: both
 * are shown when it starts and made invisible when it ends, so they stay out of view between runs.
 */
package app.quiz;

import android.view.View;
import android.view.animation.Animation;

import com.gardanor.cmrg.carquiz.pricehl;

public final class PriceAnimationVisibilityListener implements Animation.AnimationListener {
   public final pricehl priceHint;

   public PriceAnimationVisibilityListener(pricehl activity) {
      this.priceHint = activity;
   }

   @Override
   public final void onAnimationEnd(Animation animation) {
      this.priceHint.animLayer1.setVisibility(View.INVISIBLE);
      this.priceHint.animLayer2.setVisibility(View.INVISIBLE);
   }

   @Override
   public final void onAnimationRepeat(Animation animation) {
   }

   @Override
   public final void onAnimationStart(Animation animation) {
      this.priceHint.animLayer1.setVisibility(View.VISIBLE);
      this.priceHint.animLayer2.setVisibility(View.VISIBLE);
   }
}
