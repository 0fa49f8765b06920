/*
 * Shows a rewarded ad from the coin shop and credits coins when the reward callback fires. With no
 * ad loaded, it shows the no_ad_avl toast instead; both paths do nothing when fragment.context is
 * null. The reward handler adds coins, updates the texts, shows the congrats layer, persists state
 * and saves the balance when a user exists.
 */
package com.gardanor.cmrg.carquiz;

import android.view.View;
import android.widget.Toast;

public final class RewardAdClickListener implements View.OnClickListener {
    public final CoinShopFragment fragment;

    public RewardAdClickListener(CoinShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        CoinShopFragment fragment = this.fragment;
        fragment.playTapSound(R.raw.tap);
        if (fragment.rewardedAd != null) {
            androidx.fragment.app.g_2 activity = fragment.l();
            if (fragment.context != null) {
                fragment.rewardedAd.show(activity, new h5.p_2() {
                    @Override
                    public final void onUserEarnedReward(z5.b_2 rewardItem) {
                        // The reward's amount and type are read, but the credit below is a fixed
                        // 50 whatever the ad reports.
                        rewardItem.getAmount();
                        rewardItem.getType();

                        RewardAdClickListener listener = RewardAdClickListener.this;
                        CoinShopFragment fragment = listener.fragment;
                        fragment.congratsHeaderText.setText(fragment.s(R.string.congrats));
                        fragment.purchaseText.setText(fragment.s(R.string.added_to_i30));

                        // For example, 120 coins become 170, and that value goes into both the
                        // field and totalCoinsText.
                        int coinAmount = 50;
                        int i = fragment.coins + coinAmount;
                        fragment.coins = i;
                        fragment.totalCoinsText.setText(String.valueOf(i));
                        CoinShopFragment.congratsLayer.setVisibility(View.VISIBLE);

                        // The listener is switched to mode 2 only when the shop was opened from
                        // COINSHOPMAIN.
                        if (fragment.sourceScreen.equals("COINSHOPMAIN")) {
                            fragment.listener.setMode(2);
                        }
                        fragment.persistState(1);

                        // The balance goes to promoDb only when currentUser is non-null, keyed by
                        // currentUser.k2().
                        if (fragment.currentUser != null) {
                            fragment.promoDb.saveCoins(fragment.coins, fragment.currentUser.k2());
                        }
                    }
                });
            }
        } else {
            if (fragment.context != null) {
                Toast.makeText(fragment.l(), fragment.s(R.string.no_ad_avl), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
