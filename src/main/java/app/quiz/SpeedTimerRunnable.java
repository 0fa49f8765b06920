/*
 * Counts the speed screen up tick by tick and then ends the round. Each run reposts itself after
 * tickDelay. In phase 0 it adds one to currentCount and secondCount until currentCount reaches
 * targetCount; in phase 1 it jumps both counters to their end values at once. Either way,
 * finishing stops the timer, saves the score under index, may show an interstitial and starts the
 * next round.
 */
package app.quiz;

import com.gardanor.cmrg.carquiz.speedhl;

import java.util.Random;

public final class SpeedTimerRunnable implements Runnable {
   public final speedhl speedActivity;
   public final int index;
   public final int finalValue;

   public SpeedTimerRunnable(final speedhl activity, final int index, final int finalValue) {
      this.speedActivity = activity;
      this.index = index;
      this.finalValue = finalValue;
   }

   @Override
   public final void run() {
      // Reposting comes first so the ticks keep going; both finishing branches cancel this pending
      // post with removeCallbacks, or the runnable would fire again after the round ended.
      this.speedActivity.handler.postDelayed(this, this.speedActivity.tickDelay);
      int phase = this.speedActivity.pendingPhase;
      int count;
      if (phase == 0) {
         // The loop stops on equality, not on <, so currentCount has to start at or below
         // targetCount to stop at it.
         if (this.speedActivity.currentCount != this.speedActivity.targetCount) {
            count = this.speedActivity.currentCount;
            this.speedActivity.currentCount = count + 1;
            this.speedActivity.countText.setText(String.valueOf(this.speedActivity.currentCount));
            count = this.speedActivity.secondCount;
            this.speedActivity.secondCount = count + 1;
            this.speedActivity.secondCountText.setText(String.valueOf(this.speedActivity.secondCount));
         } else {
            this.speedActivity.handler.removeCallbacks(this);
            this.speedActivity.stopTimer();
            this.speedActivity.saveScore(this.index, this.speedActivity.score);
            // about one round in five shows an interstitial, unless ads were removed
            if (new Random().nextInt(5) + 1 == 1 && LogoQuizSaveData.interstitialAdDisabled == 0) {
               s5.a_2 interstitial = this.speedActivity.interstitialAd;
               if (interstitial != null) {
                  interstitial.show(this.speedActivity);
               } else {
                  this.speedActivity.loadInterstitialAd();
                  this.speedActivity.startNextRound();
               }
            } else {
               this.speedActivity.startNextRound();
            }

            // Only pendingState needs resetting here, because pendingPhase is already 0 in this
            // branch.
            this.speedActivity.pendingState = 0;
         }
      } else if (phase == 1) {
         this.speedActivity.handler.removeCallbacks(this);
         // Example: with targetCount 40 and finalValue 95, the screen shows 40 and 95 at once,
         // whatever values the counters had reached.
         this.speedActivity.currentCount = this.speedActivity.targetCount;
         this.speedActivity.countText.setText(String.valueOf(this.speedActivity.currentCount));
         this.speedActivity.secondCount = this.finalValue;
         this.speedActivity.secondCountText.setText(String.valueOf(this.speedActivity.secondCount));
         this.speedActivity.stopTimer();
         this.speedActivity.saveScore(this.index, this.speedActivity.score);
         if (new Random().nextInt(5) + 1 == 1 && LogoQuizSaveData.interstitialAdDisabled == 0) {
            s5.a_2 interstitial = this.speedActivity.interstitialAd;
            if (interstitial != null) {
               interstitial.show(this.speedActivity);
            } else {
               this.speedActivity.loadInterstitialAd();
               this.speedActivity.startNextRound();
            }
         } else {
            this.speedActivity.startNextRound();
         }

         this.speedActivity.pendingState = 0;
         this.speedActivity.pendingPhase = 0;
      }
   }
}
