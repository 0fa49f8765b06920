package com.gardanor.cmrg.carquiz;

import android.os.Handler;
import android.view.View;

import ui.ViewUtils;

/**
 * Hides the intro view, hands the popup view to the visibility helper and,
 * 6 seconds later, hides the overlay and popup views.
 * Sub-runnables: HideViewsRunnable2
 */
public final class DelayedHideRunnable3 implements Runnable {
   /**
    * Package-private so HideViewsRunnable2 can reach the activity through host.owner.
    */
   final speedhl owner;

    public DelayedHideRunnable3(speedhl activity) {
       owner = activity;
    }

    @Override
    public final void run() {
       owner.introView.setVisibility(View.GONE);
        Handler handlerForSettings1 = ViewUtils.applyVisibility(owner.popupView, 0);
        // Posted on the Handler that applyVisibility returns, so the views stay up for 6000 ms.
        handlerForSettings1.postDelayed(new HideViewsRunnable2(this), 6000);
    }
}
