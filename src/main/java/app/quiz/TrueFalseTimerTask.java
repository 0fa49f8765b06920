package app.quiz;

import com.gardanor.cmrg.carquiz.truefalse;

import java.util.Random;

/**
 * Counts the coins won and the coin total up by one per tick. It then saves them, gives the XP and
 * shows an interstitial ad or the rating prompt.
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
        this.activity.handler.postDelayed(this, this.activity.coinTickDelay);
        int i = this.activity.skipCoinCount;
        boolean z = true;
        int random;
        // Any other nonzero skipCoinCount value returns here on every tick without stopping the
        // repost.
        if (i != 0) {
            // Counting was skipped: show the final values at once.
            if (i == 1) {
                this.activity.handler.removeCallbacks(this);
                this.activity.streakValue = this.activity.coinTarget;
                this.activity.endCoinsText.setText(String.valueOf(this.activity.streakValue));
                this.activity.savedCoins = this.finalTotal;
                this.activity.coinsText.setText(String.valueOf(this.activity.savedCoins));
                this.activity.saveCoins();
                this.activity.awardPoints(this.roundResult, this.activity.score);
                // nextInt(3) + 1 gives 1 to 3, so an ad is tried on about one round in three, and
                // only when interstitialAdDisabled is 0.
                if (new Random().nextInt(3) + 1 != 1 || LogoQuizSaveData.interstitialAdDisabled != 0) {
                    z = false;
                }
                if (z) {
                    if (this.activity.endAd != null) {
                        this.activity.endAd.show(this.activity);
                    } else {
                        this.activity.loadEndAd();
                        this.activity.showRatePrompt();
                    }
                } else {
                    this.activity.showRatePrompt();
                }
                this.activity.inputLocked = 0;
                this.activity.skipCoinCount = 0;
            }
            return;
        }
        // The coins won and the total step together, so the total rises by exactly coinTarget
        // minus the starting streakValue.
        if (this.activity.streakValue != this.activity.coinTarget) {
            truefalse current = this.activity;
            current.streakValue++;
            current = this.activity;
            current.endCoinsText.setText(String.valueOf(current.streakValue));
            current = this.activity;
            current.savedCoins++;
            current = this.activity;
            current.coinsText.setText(String.valueOf(current.savedCoins));
            return;
        }
        this.activity.handler.removeCallbacks(this);
        this.activity.saveCoins();
        this.activity.awardPoints(this.roundResult, this.activity.score);
        random = new Random().nextInt(3) + 1;
        if (random != 1 || LogoQuizSaveData.interstitialAdDisabled != 0) {
            z = false;
        }
        if (z) {
            if (this.activity.endAd != null) {
                this.activity.endAd.show(this.activity);
            } else {
                this.activity.loadEndAd();
                this.activity.showRatePrompt();
            }
        } else {
            this.activity.showRatePrompt();
        }
        this.activity.inputLocked = 0;
    }
}
