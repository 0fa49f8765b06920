package app.quiz;

import com.gardanor.cmrg.carquiz.truefalse;

import java.util.Random;

/**
 * Counts the score and total up by one per tick. It then shows the result and may show an
 * interstitial ad.
 */
public final class TrueFalseTimerTask implements Runnable {
    public final truefalse activity;
    public final int roundResult;
    public final int finalTotal;

    public TrueFalseTimerTask(truefalse truefalse, int i, int i2) {
        this.activity = truefalse;
        this.roundResult = i;
        this.finalTotal = i2;
    }

    @Override
    public final void run() {
        // Each run reposts itself first, so every finishing path must remove the callbacks again.
        // Otherwise the counter keeps ticking.
        this.activity.timerHandler.postDelayed(this, this.activity.timerDelay);
        int i = this.activity.skipCounting;
        boolean z = true;
        int random;
        // Any other nonzero skipCounting value returns here on every tick without stopping the
        // repost.
        if (i != 0) {
            // Counting was skipped: show the final values at once.
            if (i == 1) {
                this.activity.timerHandler.removeCallbacks(this);
                this.activity.displayedScore = this.activity.finalScore;
                this.activity.scoreText.setText(String.valueOf(this.activity.displayedScore));
                this.activity.displayedTotal = this.finalTotal;
                this.activity.totalText.setText(String.valueOf(this.activity.displayedTotal));
                this.activity.onCountFinished();
                this.activity.showResult(this.roundResult, this.activity.resultData);
                // nextInt(3) + 1 gives 1 to 3, so an ad is tried on about one round in three, and
                // only when interstitialAdDisabled is 0.
                if (new Random().nextInt(3) + 1 != 1 || LogoQuizSaveData.interstitialAdDisabled != 0) {
                    z = false;
                }
                if (z) {
                    if (this.activity.interstitialAd != null) {
                        this.activity.interstitialAd.show(this.activity);
                    } else {
                        this.activity.loadInterstitialAd();
                        this.activity.continueGame();
                    }
                } else {
                    this.activity.continueGame();
                }
                this.activity.counting = 0;
                this.activity.skipCounting = 0;
            }
            return;
        }
        // The score and total step together, so the total rises by exactly finalScore minus the
        // starting displayedScore.
        if (this.activity.displayedScore != this.activity.finalScore) {
            truefalse current = this.activity;
            current.displayedScore++;
            current = this.activity;
            current.scoreText.setText(String.valueOf(current.displayedScore));
            current = this.activity;
            current.displayedTotal++;
            current = this.activity;
            current.totalText.setText(String.valueOf(current.displayedTotal));
            return;
        }
        this.activity.timerHandler.removeCallbacks(this);
        this.activity.onCountFinished();
        this.activity.showResult(this.roundResult, this.activity.resultData);
        random = new Random().nextInt(3) + 1;
        if (random != 1 || LogoQuizSaveData.interstitialAdDisabled != 0) {
            z = false;
        }
        if (z) {
            if (this.activity.interstitialAd != null) {
                this.activity.interstitialAd.show(this.activity);
            } else {
                this.activity.loadInterstitialAd();
                this.activity.continueGame();
            }
        } else {
            this.activity.continueGame();
        }
        this.activity.counting = 0;
    }
}
