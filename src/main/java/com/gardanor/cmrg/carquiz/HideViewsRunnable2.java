/*
 * Posted by DelayedHideRunnable3 6000 ms after the popup is shown. It reaches both views through
 * that host's owner activity.
 */
package com.gardanor.cmrg.carquiz;

import android.view.View;

// Hides the overlay and popup views.
public final class HideViewsRunnable2 implements Runnable {

    private final DelayedHideRunnable3 host;

    public HideViewsRunnable2(DelayedHideRunnable3 host) {
        this.host = host;
    }

    @Override
    public final void run() {
       host.owner.overlayView.setVisibility(View.GONE);
       host.owner.popupView.setVisibility(View.GONE);
    }
}
