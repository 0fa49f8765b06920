package com.gardanor.cmrg.carquiz;

import android.view.animation.Animation;

public final class FadeOutAnimationListener implements Animation.AnimationListener {
   public final FadeOutClickListener listener;

   public FadeOutAnimationListener(FadeOutClickListener listener) {
      this.listener = listener;
   }

   @Override
   public final void onAnimationEnd(Animation animation) {
      MainActivity activity = this.listener.activity;
      // 4 is View.INVISIBLE: the container keeps its layout space while the inner panels are
      // removed with GONE.
      activity.contactCreditsAboutLayout.setVisibility(4);
      activity.contactLayout.setVisibility(8);
      activity.aboutLayout.setVisibility(8);
      activity.bannerPanel.setVisibility(8);
      activity.defaultMode = 1;
   }

   @Override
   public final void onAnimationRepeat(Animation animation) {
   }

   @Override
   public final void onAnimationStart(Animation animation) {
      MainActivity activity = this.listener.activity;
      activity.contactCreditsAboutLayout.setClickable(false);
      // defaultMode is 2 while the fade runs and becomes 1 when it ends.
      activity.defaultMode = 2;
   }
}
