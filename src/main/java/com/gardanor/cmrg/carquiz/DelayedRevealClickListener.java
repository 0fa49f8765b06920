/*
 * On tap, plays the tap sound, hides the tap-to-start layout and starts loading the profile. It
 * then posts a RevealRunnable on the UI handler with a ten-second delay and also keeps it on the
 * activity.
 */
package com.gardanor.cmrg.carquiz;

import android.view.View;

public final class DelayedRevealClickListener implements View.OnClickListener {
   public final MainActivity activity;

   public DelayedRevealClickListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      MainActivity activity = this.activity;
      activity.currentRawResId = R.raw.tap;
      activity.playSound();
      activity.tapToStartLayout.setVisibility(View.GONE);
      activity.loadUserProfileFromFirebase();
      RevealRunnable reveal = new RevealRunnable(this);
      activity.hideSignInRunnable = reveal;
      activity.uiHandler.postDelayed(reveal, 10000L);
   }
}
