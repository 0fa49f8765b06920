/*
 * On click, plays the tap sound and fades out the contact/credits/about container, leaving the
 * cleanup at the end of the fade to FadeOutAnimationListener.
 */
package com.gardanor.cmrg.carquiz;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public final class FadeOutClickListener implements View.OnClickListener {
   public final MainActivity activity;

   public FadeOutClickListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      MainActivity activity = this.activity;
      activity.currentRawResId = R.raw.tap;
      activity.playSound();
      Animation animation = AnimationUtils.loadAnimation(activity, R.anim.fade_out);
      // reset and clearAnimation make the fade start from the beginning, even if an earlier one is
      // still running.
      animation.reset();
      activity.contactCreditsAboutLayout.clearAnimation();
      activity.contactCreditsAboutLayout.startAnimation(animation);
      animation.setAnimationListener(new FadeOutAnimationListener(this));
      // Turning clickable off right away blocks repeated taps while the fade runs.
      activity.contactCreditsAboutLayout.setClickable(false);
   }
}
