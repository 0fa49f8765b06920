/*
 * Grants the Instagram follow reward: tries to open the insta_url link, then adds 400 coins, saves
 * them, records the follow and hides the follow layer.
 */
package com.gardanor.cmrg.carquiz;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

// Follow on Instagram: opens the page and grants the reward
public final class InstaRewardClickListener implements View.OnClickListener {
    public final CoinShopFragment host;

    public InstaRewardClickListener(CoinShopFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        final CoinShopFragment h = this.host;
        h.playTapSound(R.raw.tap);
        final String instagramUrl = h.s(R.string.insta_url);
        Uri uri = Uri.parse(instagramUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
            Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            h.S(intent);
        } catch (ActivityNotFoundException e) {
            // Retries without the flags; if both attempts fail, the reward below is still granted.
            try {
                h.S(new Intent(Intent.ACTION_VIEW, Uri.parse(instagramUrl)));
            } catch (ActivityNotFoundException e2) {
                // No app on the device can open the link
            }
        }
        // For example, 250 coins become 650. persistState(1) runs before the coin upload, and
        // saveCoins is skipped when currentUser is null.
        h.coins += 400;
        h.persistState(1);
        j9.p_2 firebaseUser = h.currentUser;
        if (firebaseUser != null) {
            h.promoDb.saveCoins(h.coins, firebaseUser.k2());
        }
        // State 1 makes later taps in InstaLinkClickListener open the page instead of the layer;
        // persistState(2) then stores it.
        CoinShopFragment.followInstaState = 1;
        h.persistState(2);
        CoinShopFragment.followingLayer.setVisibility(View.GONE);
        if (h.sourceScreen.equals("COINSHOPMAIN")) {
            h.listener.setMode(1);
        }
        MainActivity.levelCount = 1;
    }
}
