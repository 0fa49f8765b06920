/*
 * Switches the coin shop to its owned-premium look: it shows the premium congrats layer, hides the
 * second premium button and both prices, refreshes the coin total, and replaces the premium and
 * remove-ads descriptions with the owned texts.
 */
package app.quiz;

import android.view.View;
import android.widget.RelativeLayout;

import com.gardanor.cmrg.carquiz.CoinShopFragment;
import com.gardanor.cmrg.carquiz.R;

public final class ShowPremiumRunnable implements Runnable {
   public final CoinShopFragment quizFragment;

   public ShowPremiumRunnable(final CoinShopFragment fragment) {
      this.quizFragment = fragment;
   }

   @Override
   public final void run() {
      this.quizFragment.congratsPremiumLayer.setVisibility(View.VISIBLE);
      this.quizFragment.getPremium2Button.setVisibility(View.GONE);
      this.quizFragment.totalCoinsText.setText(String.valueOf(this.quizFragment.coins));
      this.quizFragment.pricePremiumText.setVisibility(View.GONE);
      this.quizFragment.premiumDescText.setText(this.quizFragment.s(R.string.ownspremium));
      this.quizFragment.priceRemoveAdsText.setVisibility(View.GONE);
      this.quizFragment.removeAdsDescText.setText(this.quizFragment.s(R.string.adsremoved));
      // 13 = CENTER_IN_PARENT, the descriptions take the place of the hidden prices
      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
      params.addRule(13);
      this.quizFragment.premiumDescText.setLayoutParams(params);
      params = new RelativeLayout.LayoutParams(-2, -2);
      params.addRule(13);
      this.quizFragment.removeAdsDescText.setLayoutParams(params);
   }
}
