/*
 * Handles the player card's continue button: always plays the tap sound, then, only when the host
 * has a listener, passes origin and requestPending to onPlayerAction and clears the static
 * playerCardOpen flag.
 */
package com.gardanor.cmrg.carquiz;

import android.view.View;

// Player card button: hands the card's data to the listener
public final class ContinueClickListener implements View.OnClickListener {
    public final PlayerCardFragment host;

    public ContinueClickListener(PlayerCardFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        final PlayerCardFragment h = this.host;
        h.playTapSound(R.raw.tap);
        if (h.listener != null) {
            h.listener.onPlayerAction(h.origin, h.requestPending);
            PlayerCardFragment.playerCardOpen = false;
        }
    }
}
