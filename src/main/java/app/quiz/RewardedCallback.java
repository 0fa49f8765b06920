/*
 * Callback for the coin shop's rewarded ad. On dismissal it drops the used ad, plays celebration 2
 * if the congrats layer is visible, and loads a new ad; the other two hooks only log.
 */
package app.quiz;

import android.util.Log;
import android.view.View;

import com.gardanor.cmrg.carquiz.CoinShopFragment;

public final class RewardedCallback extends h5.j_2 {
   public final CoinShopFragment quizFragment;

   public RewardedCallback(final CoinShopFragment fragment) {
      this.quizFragment = fragment;
   }

   @Override
   public final void a() {
      Log.d("RewardedX", "Ad was dismissed.");
      this.quizFragment.rewardedAd = null;
      if (CoinShopFragment.congratsLayer.getVisibility() == View.VISIBLE) {
         this.quizFragment.playCelebration(2);
      }

      this.quizFragment.loadRewardedAd();
   }

   @Override
   public final void b() {
      Log.d("RewardedX", "Ad failed to show.");
   }

   @Override
   public final void c() {
      Log.d("RewardedX", "Ad was shown.");
   }
}
