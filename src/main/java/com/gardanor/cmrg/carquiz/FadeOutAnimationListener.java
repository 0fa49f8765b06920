/*
 * Follows the fade-out that FadeOutClickListener starts on the contact/credits/about container. At
 * the start it makes the container unclickable and sets defaultMode to 2. At the end it makes the
 * container invisible, removes the contact, about and banner panels from layout, and sets
 * defaultMode to 1.
 */
package com.gardanor.cmrg.carquiz;

import android.view.View;
import android.view.animation.Animation;

public final class FadeOutAnimationListener implements Animation.AnimationListener {
   public final FadeOutClickListener listener;

   public FadeOutAnimationListener(FadeOutClickListener listener) {
      this.listener = listener;
   }

   @Override
   public final void onAnimationEnd(Animation animation) {
      MainActivity activity = this.listener.activity;
      activity.contactCreditsAboutLayout.setVisibility(View.INVISIBLE);
      activity.contactLayout.setVisibility(View.GONE);
      activity.aboutLayout.setVisibility(View.GONE);
      activity.bannerPanel.setVisibility(View.GONE);
      activity.defaultMode = 1;
   }

   @Override
   public final void onAnimationRepeat(Animation animation) {
   }

   @Override
   public final void onAnimationStart(Animation animation) {
      MainActivity activity = this.listener.activity;
      activity.contactCreditsAboutLayout.setClickable(false);
      activity.defaultMode = 2;
   }
}
