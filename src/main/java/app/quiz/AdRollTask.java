package app.quiz;

import com.gardanor.cmrg.carquiz.truefalse;

import java.util.Random;

import util.RandomUtil;

/**
 * Coin count-up for truefalse: one coin per tick until targetGain, then save, score, and maybe
 * show an end interstitial.
 */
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
        // Reposted before the work; both finishing paths remove it.
        this.game.coinHandler.postDelayed(this, this.game.coinTickDelay);
        if (this.game.skipCoinCount == 0) {
            if (this.game.coinGainCounter != this.targetGain) {
                int gain = this.game.coinGainCounter + 1;
                this.game.coinGainCounter = gain;
                this.game.coinGainText.setText(String.valueOf(gain));
                int coins = this.game.coins + 1;
                this.game.coins = coins;
                this.game.coinsText.setText(String.valueOf(coins));
            }
            // This is not an else, so the finish runs on the same tick that reaches targetGain.
            if (this.game.coinGainCounter == this.targetGain) {
                this.game.coinHandler.removeCallbacks(this);
                this.game.saveCoins();
                this.game.awardScore(this.scoreValue, this.game.finalScore);
                this.game.coinAnimating = 0;
                // An ad shows only when randomInt(3, 1) returns 1 and ads aren't removed.
                // Otherwise the rating prompt shows.
                if (RandomUtil.randomInt(3, 1) != 1 || LogoQuizSaveData.interstitialAdDisabled != 0) {
                    this.game.maybeAskForRating();
                } else if (this.game.endInterstitialAd != null) {
                    this.game.endInterstitialAd.show(this.game);
                } else {
                    this.game.loadEndInterstitial();
                    this.game.maybeAskForRating();
                }
            }
        } else if (this.game.skipCoinCount == 1) {
            // Skip: coins are set to finalCoins at once, then coinAnimating and skipCoinCount are
            // cleared.
            this.game.coinHandler.removeCallbacks(this);
            this.game.coinGainCounter = this.targetGain;
            this.game.coinGainText.setText(String.valueOf(this.game.coinGainCounter));
            this.game.coins = this.finalCoins;
            this.game.coinsText.setText(String.valueOf(this.game.coins));
            this.game.saveCoins();
            this.game.awardScore(this.scoreValue, this.game.finalScore);
            // Here nextInt(3) + 1 ranges over 1 to 3, so an ad is tried on about one skip in
            // three.
            if (new Random().nextInt(3) + 1 != 1 || LogoQuizSaveData.interstitialAdDisabled != 0) {
                this.game.maybeAskForRating();
            } else if (this.game.endInterstitialAd != null) {
                this.game.endInterstitialAd.show(this.game);
            } else {
                this.game.loadEndInterstitial();
                this.game.maybeAskForRating();
            }
            this.game.coinAnimating = 0;
            this.game.skipCoinCount = 0;
        }
    }
}
