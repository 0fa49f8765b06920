/*
 * Hides the shared static follow layer after the tap sound; the host's listener is switched to
 * mode 3 only when sourceScreen is "COINSHOPMAIN", and a null sourceScreen would throw a
 * NullPointerException.
 */
package com.gardanor.cmrg.carquiz;

import android.view.View;

// Hides the Instagram follow layer
public final class DismissClickListener implements View.OnClickListener {
    public final CoinShopFragment host;

    public DismissClickListener(CoinShopFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        final CoinShopFragment h = this.host;
        h.playTapSound(R.raw.tap);
        CoinShopFragment.followingLayer.setVisibility(View.GONE);
        if (h.sourceScreen.equals("COINSHOPMAIN")) {
            h.listener.setMode(3);
        }
    }
}
