/*
 * Drives the alternate price card of the pricehl screen. When the animation starts, it shows
 * priceImageAlt and cardLayer. 200 ms after the animation ends, it fills that card's price, type
 * label, image and currency label from the activity's fields.
 */
package app.quiz;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;

import com.gardanor.cmrg.carquiz.R;
import com.gardanor.cmrg.carquiz.pricehl;

import util.TextUtil;

public final class PriceRevealAnimationListener implements Animation.AnimationListener {
   public final pricehl priceHint;

   public PriceRevealAnimationListener(pricehl activity) {
      this.priceHint = activity;
   }

   @Override
   public final void onAnimationEnd(Animation animation) {
      (new Handler()).postDelayed(new Runnable() {
         @Override
         public final void run() {
            pricehl priceHint = PriceRevealAnimationListener.this.priceHint;
            priceHint.priceTextAlt.setText(priceHint.priceValue);
            int priceType = priceHint.priceType;
            // Same rule as the main card: 0 gives original retail, 1 gives market value, and any
            // other value leaves the alt label unchanged.
            if (priceType != 0) {
               if (priceType == 1) {
                  priceHint.priceTypeTextAlt.setText(priceHint.getString(R.string.market_value));
               }
            } else {
               priceHint.priceTypeTextAlt.setText(priceHint.getString(R.string.original_retail));
            }

            priceHint.priceImageAlt.setImageDrawable(priceHint.getResources().getDrawable(priceHint.priceImageRes));
            TextUtil.appendAndSet(new StringBuilder().append(priceHint.currencyText).append(" "), priceHint.currencySuffix, priceHint.labelText);
         }
      }, 200L);
   }

   @Override
   public final void onAnimationRepeat(Animation animation) {
   }

   @Override
   public final void onAnimationStart(Animation animation) {
      this.priceHint.priceImageAlt.setVisibility(View.VISIBLE);
      this.priceHint.cardLayer.setVisibility(View.VISIBLE);
   }
}
