package app.quiz;

import com.gardanor.cmrg.carquiz.speedhl;

public final class HideAllRunnable implements Runnable {
   public final speedhl speedActivity;

   public HideAllRunnable(final speedhl activity) {
      this.speedActivity = activity;
   }

   @Override
   public final void run() {
      this.speedActivity.finalLayer.setVisibility(8);
      this.speedActivity.bannerLayer.setVisibility(8);
      this.speedActivity.previousBannerLayer.setVisibility(8);
   }
}
