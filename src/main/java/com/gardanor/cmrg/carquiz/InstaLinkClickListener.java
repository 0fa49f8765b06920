/*
 * Handles the coin shop's Instagram button according to the host's followInstaState. With state 0
 * it shows the shared follow layer and, from the COINSHOPMAIN screen, sets the listener to mode 2.
 * With state 1 it opens the R.string.insta_url link. Any other value only plays the tap sound.
 */
package com.gardanor.cmrg.carquiz;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

// Instagram button: shows the follow layer or opens the Instagram page
public final class InstaLinkClickListener implements View.OnClickListener {
    public final CoinShopFragment host;

    public InstaLinkClickListener(CoinShopFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        final CoinShopFragment h = this.host;
        h.playTapSound(R.raw.tap);
        if (h.followInstaState == 0) {
            // Not followed yet: show the follow layer
            CoinShopFragment.followingLayer.setVisibility(View.VISIBLE);
            if (h.sourceScreen.equals("COINSHOPMAIN")) {
                h.listener.setMode(2);
            }
        } else if (h.followInstaState == 1) {
            // Already followed: open the Instagram page
            String instagramUrl = h.s(R.string.insta_url);
            Uri uri = Uri.parse(instagramUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // NO_HISTORY keeps the opened page out of the back stack. If no app can handle the
            // link, a toast is shown, but only while the host's context is non-null.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                h.S(intent);
            } catch (ActivityNotFoundException e) {
                if (h.context != null) {
                    Toast.makeText(h.context, h.s(R.string.errorweb), Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}
