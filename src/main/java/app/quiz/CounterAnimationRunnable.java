/*
 * Counts pricehl's displayed count up to targetCount, one step per run, and reposts itself on
 * animHandler every stepDelay ms. counterMode picks the path: 0 steps by one and finishes when the
 * target is reached, while 1 jumps straight to targetCount and finalCount in a single run.
 * Finishing removes the callback, calls finishCounting and then showResult with resultCode and
 * score. It then either shows the stored interstitial or calls nextRound.
 */
package app.quiz;

import com.gardanor.cmrg.carquiz.pricehl;

import util.RandomUtil;
import s5.a_2;

import java.util.Random;

public final class CounterAnimationRunnable implements Runnable {

    public final pricehl priceScreen;
    public final int targetCount;
    public final int resultCode;
    public final int finalCount;

    @Override
	public final void run() {

        pricehl priceScreen = this.priceScreen;
        long interval = priceScreen.stepDelay;
        // The repost comes before the mode check, so every finishing path has to call
        // removeCallbacks; a counterMode other than 0 or 1 only reposts.
        priceScreen.animHandler.postDelayed(this, interval);

        int code = priceScreen.counterMode;

        if (code == 0) {

            int currentInt = priceScreen.displayedCount;

            int targetInt = targetCount;

            if (currentInt != targetInt) {

                currentInt += 1;

                priceScreen.displayedCount = currentInt;
                priceScreen.countText.setText(String.valueOf(currentInt));
                // totalCount rises in step with displayedCount; for example, count 4 to 5 also
                // moves the total from 20 to 21.
                int newTotalInt = priceScreen.totalCount + 1;
                priceScreen.totalCount = newTotalInt;
                priceScreen.totalText.setText(String.valueOf(newTotalInt));
            }

            if (priceScreen.displayedCount == targetCount) {

                priceScreen.animHandler.removeCallbacks(this);
                priceScreen.finishCounting();
                priceScreen.showResult(resultCode, priceScreen.score);
                priceScreen.countingState = 0;

                // If the random test passes and interstitialAdDisabled is 0, a stored ad is shown
                // and nextRound is not called here; with no stored ad, one is requested and
                // nextRound still runs.
                if (RandomUtil.randomInt(3, 1) == 1
                        && LogoQuizSaveData.interstitialAdDisabled == 0) {
                    a_2 ad = priceScreen.interstitialAd;
                    if (ad != null) {
                        ad.show(priceScreen);
                    } else {
                        priceScreen.loadInterstitialAd();
                        priceScreen.nextRound();
                    }
                } else {
                    priceScreen.nextRound();
                }
            }

        } else if (code == 1) {

            priceScreen.animHandler.removeCallbacks(this);
            priceScreen.displayedCount = targetCount;
            priceScreen.countText.setText(String.valueOf(targetCount));
            priceScreen.totalCount = finalCount;
            priceScreen.totalText.setText(String.valueOf(finalCount));

            priceScreen.finishCounting();
            priceScreen.showResult(resultCode, priceScreen.score);

            // nextInt(3) + 1 gives 1, 2 or 3, so the ad path is tried in about one run in three.
            if (new Random().nextInt(3) + 1 == 1
                    && LogoQuizSaveData.interstitialAdDisabled == 0) {
                a_2 ad = priceScreen.interstitialAd;
                if (ad != null) {
                    ad.show(priceScreen);
                } else {
                    priceScreen.loadInterstitialAd();
                    priceScreen.nextRound();
                }
            } else {
                priceScreen.nextRound();
            }

            // Mode 1 also resets counterMode to 0, and it clears countingState only after the ad
            // or nextRound step.
            priceScreen.countingState = 0;
            priceScreen.counterMode = 0;
        }
    }

    public CounterAnimationRunnable(pricehl priceScreen, int targetCount, int resultCode, int finalCount) {
        this.priceScreen = priceScreen;
        this.targetCount = targetCount;
        this.resultCode = resultCode;
        this.finalCount = finalCount;
    }
}
