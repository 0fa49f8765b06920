/*
 * Animates the end-of-run coin award on game.handler, one coin per tick every coinTickDelay, until
 * streakValue reaches targetGain. It then saves coins, awards scoreValue, unlocks input, and shows
 * either an interstitial or the rate prompt. When skipCoinCount is 1, it jumps straight to the
 * final values instead.
 */
package app.quiz;

import com.gardanor.cmrg.carquiz.truefalse;

import java.util.Random;

import util.RandomUtil;

public final class AdRollTask implements Runnable {
    public final truefalse game;
    public final int targetGain;
    public final int scoreValue;
    public final int finalCoins;

    public AdRollTask(truefalse game, int targetGain, int scoreValue, int finalCoins) {
        this.game = game;
        this.targetGain = targetGain;
        this.scoreValue = scoreValue;
        this.finalCoins = finalCoins;
    }

    @Override
    public final void run() {
        // Reposts itself before anything else; only the finishing and skip branches cancel it with
        // removeCallbacks. Any skipCoinCount other than 0 or 1 keeps it reposting with no change.
        this.game.handler.postDelayed(this, this.game.coinTickDelay);
        if (this.game.skipCoinCount == 0) {
            // Each tick raises both streakValue and savedCoins by one. For example, streakValue 0,
            // targetGain 3 and savedCoins 10 end at 3 and 13 after three ticks.
            if (this.game.streakValue != this.targetGain) {
                int gain = this.game.streakValue + 1;
                this.game.streakValue = gain;
                this.game.endCoinsText.setText(String.valueOf(gain));
                int coins = this.game.savedCoins + 1;
                this.game.savedCoins = coins;
                this.game.coinsText.setText(String.valueOf(coins));
            }
            // Checked again after the step, so the last increment and the finish happen in the
            // same tick.
            if (this.game.streakValue == this.targetGain) {
                this.game.handler.removeCallbacks(this);
                this.game.saveCoins();
                this.game.awardPoints(this.scoreValue, this.game.score);
                this.game.inputLocked = 0;
                // An ad is tried only when randomInt(3, 1) returns 1 and interstitialAdDisabled is
                // 0. With no ad loaded, loading starts and the rate prompt shows instead.
                if (RandomUtil.randomInt(3, 1) != 1 || LogoQuizSaveData.interstitialAdDisabled != 0) {
                    this.game.showRatePrompt();
                } else if (this.game.endAd != null) {
                    this.game.endAd.show(this.game);
                } else {
                    this.game.loadEndAd();
                    this.game.showRatePrompt();
                }
            }
        } else if (this.game.skipCoinCount == 1) {
            // Skip: coins are set to finalCoins at once, then inputLocked and skipCoinCount are
            // cleared.
            this.game.handler.removeCallbacks(this);
            this.game.streakValue = this.targetGain;
            this.game.endCoinsText.setText(String.valueOf(this.game.streakValue));
            this.game.savedCoins = this.finalCoins;
            this.game.coinsText.setText(String.valueOf(this.game.savedCoins));
            this.game.saveCoins();
            this.game.awardPoints(this.scoreValue, this.game.score);
            // nextInt(3) + 1 gives 1 to 3, so when ads are enabled the ad branch is taken on one
            // draw in three.
            if (new Random().nextInt(3) + 1 != 1 || LogoQuizSaveData.interstitialAdDisabled != 0) {
                this.game.showRatePrompt();
            } else if (this.game.endAd != null) {
                this.game.endAd.show(this.game);
            } else {
                this.game.loadEndAd();
                this.game.showRatePrompt();
            }
            // Resetting skipCoinCount to 0 makes a later run take the counting path again.
            this.game.inputLocked = 0;
            this.game.skipCoinCount = 0;
        }
    }
}
