/*
 * Posted by DelayedHideRunnable2 6000 ms after the popup is shown. It reaches both views through
 * host.owner, the shared speedhl activity.
 */
package com.gardanor.cmrg.carquiz;

import android.view.View;

// Hides the overlay and popup views.
public final class HideViewsRunnable implements Runnable {

    private final DelayedHideRunnable2 host;

    public HideViewsRunnable(DelayedHideRunnable2 host) {
        this.host = host;
    }

    @Override
    public final void run() {
       host.owner.overlayView.setVisibility(View.GONE);
       host.owner.popupView.setVisibility(View.GONE);
    }
}
