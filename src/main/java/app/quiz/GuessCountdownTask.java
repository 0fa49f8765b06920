package app.quiz;

import com.gardanor.cmrg.carquiz.guessthecar;

import util.RandomUtil;

/**
 * Same flow as GuessTimerTask, but the target is read live from game.coinTarget. The finish is an
 * else, so it runs on the tick after the target is reached.
 */
public final class GuessCountdownTask implements Runnable {
    public final guessthecar game;
    public final int scoreValue;
    public final int finalCoins;

    public GuessCountdownTask(guessthecar game, int scoreValue, int finalCoins) {
        this.game = game;
        this.scoreValue = scoreValue;
        this.finalCoins = finalCoins;
    }

    @Override
    public final void run() {
        // Reposted first; the finishing paths remove it.
        this.game.handler.postDelayed(this, (long) this.game.tickDelay);
        // coinsText must hold a plain integer while counting, or the parseInt on each counting
        // tick throws.
        String shownCoins = this.game.coinsText.getText().toString();
        int phase = this.game.skipCount;
        int points = this.scoreValue;
        if (phase == 0) {
            if (this.game.coinGainCounter != this.game.coinTarget) {
                Integer.parseInt(shownCoins);
                int gain = this.game.coinGainCounter + 1;
                this.game.coinGainCounter = gain;
                this.game.coinGainText.setText(String.valueOf(gain));
                guessthecar guessthecar = this.game;
                guessthecar.coins = guessthecar.coins + 1;
                this.game.endCoinsText.setText(String.valueOf(this.game.coins));
            } else {
                // Finish: save coins and award the score, then either continue or end the game.
                this.game.handler.removeCallbacks(this);
                this.game.coinsText.setText(String.valueOf(this.game.coins));
                this.game.saveCoins();
                this.game.awardScore(points, this.game.lives);
                // The next countdown starts only while lives remain, and only if lives exceed
                // livesLimit when limitMode is 1. Out of lives, an ad shows only when randomInt(5,
                // 1) returns 1 and ads aren't removed; otherwise the rating prompt shows.
                if (this.game.lives > 0) {
                    if (this.game.limitMode != 1 || this.game.lives - this.game.livesLimit > 0) {
                        this.game.startCountdown();
                    }
                } else if (RandomUtil.randomInt(5, 1) != 1 || LogoQuizSaveData.interstitialAdDisabled != 0) {
                    this.game.maybeAskForRating();
                } else if (this.game.endInterstitialAd != null) {
                    this.game.endInterstitialAd.show(this.game);
                } else {
                    this.game.loadEndInterstitial();
                    this.game.maybeAskForRating();
                }
                this.game.coinAnimating = 0;
            }
        } else if (this.game.skipCount == 1) {
            // Skip: the counter jumps to coinTarget and coins to finalCoins. skipCount then
            // returns to 0.
            this.game.handler.removeCallbacks(this);
            this.game.coinGainCounter = this.game.coinTarget;
            this.game.coinGainText.setText(String.valueOf(this.game.coinGainCounter));
            this.game.coins = this.finalCoins;
            this.game.endCoinsText.setText(String.valueOf(this.game.coins));
            this.game.coinsText.setText(String.valueOf(this.game.coins));
            this.game.saveCoins();
            this.game.awardScore(points, this.game.lives);
            if (this.game.lives > 0) {
                if (this.game.limitMode != 1 || this.game.lives - this.game.livesLimit > 0) {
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
            this.game.coinAnimating = 0;
            this.game.skipCount = 0;
        }
    }
}
