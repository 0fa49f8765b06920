/*
 * Closes the shared congrats layer with a tap sound and, when the shop was opened as COINSHOPMAIN,
 * moves the listener to mode 3.
 */
package com.gardanor.cmrg.carquiz;

import android.view.View;

    public class ShopCloseClickListener2 implements View.OnClickListener {

        private final CoinShopFragment host;

        public ShopCloseClickListener2(CoinShopFragment host) {
            this.host = host;
        }

        @Override
        public void onClick(View v) {
            host.playTapSound(R.raw.tap);
            CoinShopFragment.congratsLayer.setVisibility(View.GONE);
            if(host.sourceScreen.equals("COINSHOPMAIN")){
                host.listener.setMode(3);
            }
        }
    }
