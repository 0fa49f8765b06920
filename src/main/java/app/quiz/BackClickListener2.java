/*
 * Handles the back tap on the coin shop's premium promo: with pendingCoins at 2 it marks the promo
 * dismissed and calls onBackPressed on l(); otherwise it only hides the promo layer, first
 * switching the listener to mode 1 when sourceScreen is "COINSHOPMAIN".
 */
package app.quiz;

import android.view.View;

import com.gardanor.cmrg.carquiz.CoinShopFragment;
import com.gardanor.cmrg.carquiz.R;

public final class BackClickListener2 implements View.OnClickListener {

    public final CoinShopFragment quizScreen;

    public BackClickListener2(CoinShopFragment quizScreen) {
        this.quizScreen = quizScreen;
    }

    public final void onClick(View view) {
        if (quizScreen.pendingCoins == 2) {
            quizScreen.premiumPromoDismissed = true;
            quizScreen.l().onBackPressed();
        } else {
            // sourceScreen must be non-null here, since equals is called on it.
            if (quizScreen.sourceScreen.equals("COINSHOPMAIN")) {
                quizScreen.listener.setMode(1);
            }
            quizScreen.premiumPromoLayer.setVisibility(View.GONE);
        }

        // All three promo animations get cancelAnimation() on both paths.
        quizScreen.promoAdsAnim.cancelAnimation();
        quizScreen.promoCoinsAnim.cancelAnimation();
        quizScreen.promoKeepGoingAnim.cancelAnimation();


        quizScreen.playTapSound(R.raw.tap);
    }

}
