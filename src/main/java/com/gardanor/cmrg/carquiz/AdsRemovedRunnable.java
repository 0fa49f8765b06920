/*
 * Switches the coin shop to its ads-removed state: plays celebration 1, fills the shared congrats
 * layer with thank-you texts and shows it, moves the listener to mode 2 when the shop was opened
 * as COINSHOPMAIN, hides the remove-ads price and centers the description in its parent.
 */
package com.gardanor.cmrg.carquiz;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

    public class AdsRemovedRunnable implements Runnable {

        private final CoinShopFragment owner;

        public AdsRemovedRunnable(CoinShopFragment owner) {
            this.owner = owner;
        }

        @Override
        public void run() {

            owner.playCelebration(1);
            owner.congratsHeaderText.setText(owner.s(R.string.congrats_header_thx));
            owner.purchaseText.setText(owner.s(R.string.removedads));
            CoinShopFragment.congratsLayer.setVisibility(View.VISIBLE);
            if(owner.sourceScreen.equals("COINSHOPMAIN")){
                owner.listener.setMode(2);
            }
            owner.priceRemoveAdsText.setVisibility(View.GONE);
            owner.removeAdsDescText.setText(owner.s(R.string.adsremoved));
            // Fresh params replace the old ones, so any earlier rules or margins on the
            // description are dropped.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            owner.removeAdsDescText.setLayoutParams(layoutParams);

        }
    }
