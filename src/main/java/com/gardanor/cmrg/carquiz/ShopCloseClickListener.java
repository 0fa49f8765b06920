/*
 * Close button for the coin shop's premium promo. After the tap sound, pendingCoins equal to 2
 * marks the promo as dismissed and calls onBackPressed on l(). Any other value hides the promo
 * layer, and when sourceScreen is COINSHOPMAIN it also sets listener mode 1 and hides the congrats
 * layer.
 */
package com.gardanor.cmrg.carquiz;

import android.view.View;

public final class ShopCloseClickListener implements View.OnClickListener {
   public final CoinShopFragment host;

   public ShopCloseClickListener(CoinShopFragment host) {
      this.host = host;
   }

   @Override
   public final void onClick(View view) {
      CoinShopFragment fragment = this.host;
      fragment.playTapSound(R.raw.tap);
      if(fragment.pendingCoins == 2) {
         CoinShopFragment.premiumPromoDismissed = Boolean.TRUE;
         fragment.l().onBackPressed();
      } else {
         CoinShopFragment.premiumPromoLayer.setVisibility(View.GONE);
         if(fragment.sourceScreen.equals("COINSHOPMAIN")) {
            fragment.listener.setMode(1);
            fragment.congratsPremiumLayer.setVisibility(View.GONE);
         }
      }
   }
}
