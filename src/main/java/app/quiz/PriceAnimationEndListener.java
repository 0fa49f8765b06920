/*
 * When the price animation ends, shows the new and old price layers, hides priceLayer and fills
 * the visible price card from the pricehl activity's fields: the price text, the type label and
 * the image.
 */
package app.quiz;

import android.view.View;
import android.view.animation.Animation;

import com.gardanor.cmrg.carquiz.R;
import com.gardanor.cmrg.carquiz.pricehl;

public final class PriceAnimationEndListener implements Animation.AnimationListener {
   public final pricehl priceHint;

   public PriceAnimationEndListener(pricehl activity) {
      this.priceHint = activity;
   }

   @Override
   public final void onAnimationEnd(Animation animation) {
      this.priceHint.newPriceLayer.setVisibility(View.VISIBLE);
      this.priceHint.oldPriceLayer.setVisibility(View.VISIBLE);
      this.priceHint.priceLayer.setVisibility(View.INVISIBLE);
      this.priceHint.priceText.setText(this.priceHint.priceValue);
      int priceType = this.priceHint.priceType;
      // priceType 0 labels the price as original retail and 1 as market value; any other value
      // leaves priceTypeText unchanged.
      if (priceType != 0) {
         if (priceType == 1) {
            this.priceHint.priceTypeText.setText(this.priceHint.getString(R.string.market_value));
         }
      } else {
         this.priceHint.priceTypeText.setText(this.priceHint.getString(R.string.original_retail));
      }

      // priceImageRes must hold a valid drawable resource id by the time the animation ends.
      this.priceHint.priceImage.setImageDrawable(this.priceHint.getResources().getDrawable(this.priceHint.priceImageRes));
   }

   @Override
   public final void onAnimationRepeat(Animation animation) {
   }

   @Override
   public final void onAnimationStart(Animation animation) {
   }
}
