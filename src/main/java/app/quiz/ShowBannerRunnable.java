/*
 * Shows the current speed-screen banner in place of the previous one: it hides
 * previousBannerLayer, makes bannerLayer visible, calls showBanner with bannerValue and
 * bannerExtra, and then schedules all three layers to be hidden.
 */
package app.quiz;

import android.os.Handler;
import android.view.View;

import com.gardanor.cmrg.carquiz.speedhl;

public final class ShowBannerRunnable implements Runnable {
   public final speedhl speedActivity;

   public ShowBannerRunnable(final speedhl activity) {
      this.speedActivity = activity;
   }

   @Override
   public final void run() {
      this.speedActivity.previousBannerLayer.setVisibility(View.GONE);
      this.speedActivity.bannerLayer.setVisibility(View.VISIBLE);
      this.speedActivity.showBanner(this.speedActivity.bannerValue, this.speedActivity.bannerExtra);
      // hide all banner layers again after three seconds
      (new Handler()).postDelayed(new Runnable() {
         @Override
         public final void run() {
            // These are the same three hides as HideAllRunnable; if a newer banner is shown within
            // the three seconds, this earlier timer still hides it when it fires.
            ShowBannerRunnable.this.speedActivity.finalLayer.setVisibility(View.GONE);
            ShowBannerRunnable.this.speedActivity.bannerLayer.setVisibility(View.GONE);
            ShowBannerRunnable.this.speedActivity.previousBannerLayer.setVisibility(View.GONE);
         }
      }, 3000L);
   }
}
