package com.gardanor.cmrg.carquiz;

import android.os.Handler;
import android.view.View;

import ui.ViewUtils;

/**
 * Hides the intro view, hands the popup view to the visibility helper and,
 * 6 seconds later, runs HideAndAdvanceRunnable.
 */
public final class DelayedHideRunnable implements Runnable {
   /**
    * Package-private so HideAndAdvanceRunnable can reach the activity through host.owner.
    */
   final speedhl owner;

    public DelayedHideRunnable(speedhl activity) {
       owner = activity;
    }

    @Override
    public final void run() {
       owner.introView.setVisibility(View.GONE);
        Handler handlerForSettings1 = ViewUtils.applyVisibility(owner.popupView, 0);
        // Posted on the Handler that applyVisibility returns, 6000 ms after this run.
        handlerForSettings1.postDelayed(new HideAndAdvanceRunnable(this), 6000);
    }
}
