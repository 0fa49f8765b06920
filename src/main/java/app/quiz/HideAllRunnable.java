/*
 * Hides the final, current and previous banner layers of the speed screen in one step; it does the
 * same as the delayed step inside ShowBannerRunnable, packaged as a Runnable that can be posted.
 */
package app.quiz;

import android.view.View;

import com.gardanor.cmrg.carquiz.speedhl;

public final class HideAllRunnable implements Runnable {
   public final speedhl speedActivity;

   public HideAllRunnable(final speedhl activity) {
      this.speedActivity = activity;
   }

   @Override
   public final void run() {
      this.speedActivity.finalLayer.setVisibility(View.GONE);
      this.speedActivity.bannerLayer.setVisibility(View.GONE);
      this.speedActivity.previousBannerLayer.setVisibility(View.GONE);
   }
}
