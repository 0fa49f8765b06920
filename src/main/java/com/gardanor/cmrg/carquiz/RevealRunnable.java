/*
 * Shows the reveal, result and tap-to-start layouts and hides the loading layout.
 * DelayedRevealClickListener posts it with a ten-second delay.
 */
package com.gardanor.cmrg.carquiz;

import android.view.View;

public final class RevealRunnable implements Runnable {
   public final DelayedRevealClickListener listener;

   public RevealRunnable(DelayedRevealClickListener listener) {
      this.listener = listener;
   }

   @Override
   public final void run() {
      MainActivity activity = this.listener.activity;
      activity.revealLayout.setVisibility(View.VISIBLE);
      activity.loadingLayout.setVisibility(View.GONE);
      activity.resultLayout.setVisibility(View.VISIBLE);
      activity.tapToStartLayout.setVisibility(View.VISIBLE);
   }
}
