package app.quiz;

import com.gardanor.cmrg.carquiz.guessthecar;

import util.RandomUtil;

/**
 * Counts coins up one per tick until bonusTotal reaches targetGain. It then saves, scores,
 * and either starts the next countdown or ends the game.
 */
public final class GuessTimerTask implements Runnable {
    public final guessthecar game;
    public final int targetGain;
    public final int scoreValue;
    public final int finalCoins;

    public GuessTimerTask(guessthecar game, int targetGain, int scoreValue, int finalCoins) {
        this.game = game;
        this.targetGain = targetGain;
        this.scoreValue = scoreValue;
        this.finalCoins = finalCoins;
    }

    @Override
    public final void run() {
        // Reposted first; the finishing paths remove it.
        this.game.handler.postDelayed(this, (long) this.game.scoreTickDelay);
        int phase = this.game.deferredFromOne;
        int points = this.scoreValue;
        if (phase == 0) {
            if (this.game.bonusTotal != this.targetGain) {
                int gain = this.game.bonusTotal + 1;
                this.game.bonusTotal = gain;
                this.game.endCoinsAwardText.setText(String.valueOf(gain));
                guessthecar guessthecar = this.game;
                guessthecar.coins = guessthecar.coins + 1;
                this.game.endCoinsText.setText(String.valueOf(this.game.coins));
            }
            // This is a separate check, not an else, so the finish runs on the same tick that
            // reaches targetGain.
            if (this.game.bonusTotal == this.targetGain) {
                this.game.handler.removeCallbacks(this);
                this.game.coinsText.setText(String.valueOf(this.game.coins));
                this.game.saveCoins();
                this.game.awardScore(points, this.game.score);
                this.game.blockedByOne = 0;
                // With a score, the next countdown starts unless the run was continued and the
                // score did not rise past lastScore. With none, an interstitial shows only when
                // randomInt(5, 1) returns 1 and ads aren't removed; otherwise the rating prompt
                // shows.
                if (this.game.score > 0) {
                    if (this.game.endScreenShown != 1 || this.game.score - this.game.lastScore > 0) {
                        this.game.startCountdown();
                        return;
                    }
                    return;
                } else if (RandomUtil.randomInt(5, 1) != 1 || LogoQuizSaveData.interstitialAdDisabled != 0) {
                    this.game.maybeAskForRating();
                    return;
                } else if (this.game.endInterstitialAd != null) {
                    this.game.endInterstitialAd.show(this.game);
                    return;
                } else {
                    // No ad is loaded: one is loaded for later and the rating prompt is shown now.
                    this.game.loadEndInterstitial();
                    this.game.maybeAskForRating();
                    return;
                }
            }
            return;
        }
        // Skip: coins jump straight to finalCoins, the same end branches follow, and deferredFromOne
        // goes back to 0.
        int coinsAtEnd = this.finalCoins;
        if (phase == 1) {
            this.game.handler.removeCallbacks(this);
            this.game.bonusTotal = this.targetGain;
            this.game.endCoinsAwardText.setText(String.valueOf(this.game.bonusTotal));
            this.game.coins = coinsAtEnd;
            this.game.endCoinsText.setText(String.valueOf(this.game.coins));
            this.game.coinsText.setText(String.valueOf(this.game.coins));
            this.game.saveCoins();
            this.game.awardScore(points, this.game.score);
            if (this.game.score > 0) {
                if (this.game.endScreenShown != 1 || this.game.score - this.game.lastScore > 0) {
                    this.game.startCountdown();
                }
            } else if (RandomUtil.randomInt(5, 1) == 1 && LogoQuizSaveData.interstitialAdDisabled == 0) {
                if (this.game.endInterstitialAd != null) {
                    this.game.endInterstitialAd.show(this.game);
                } else {
                    this.game.loadEndInterstitial();
                    this.game.maybeAskForRating();
                }
            } else {
                this.game.maybeAskForRating();
            }
            this.game.blockedByOne = 0;
            this.game.deferredFromOne = 0;
        }
    }
}
