/*
 * Animates the coin award on game.handler, every scoreTickDelay, raising bonusTotal and coins by
 * one per tick until bonusTotal equals game.coinTarget. The target is read fresh from the game on
 * each tick. On finishing, it saves coins, awards scoreValue, then either starts the next
 * countdown or falls back to an ad or rating prompt, and clears blockedByOne. When deferredFromOne
 * is 1, it jumps straight to coinTarget and finalCoins.
 */
package app.quiz;

import com.gardanor.cmrg.carquiz.guessthecar;

import util.RandomUtil;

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
        // Reposts first; only the finishing and skip branches cancel it. Any other deferredFromOne
        // value keeps it reposting with no change.
        this.game.handler.postDelayed(this, (long) this.game.scoreTickDelay);
        String shownCoins = this.game.coinsText.getText().toString();
        int phase = this.game.deferredFromOne;
        int points = this.scoreValue;
        if (phase == 0) {
            // The finish sits in the else, so the last increment and the finish fall on separate
            // ticks. For example, bonusTotal 0 and coinTarget 2 take three ticks.
            if (this.game.bonusTotal != this.game.coinTarget) {
                Integer.parseInt(shownCoins);
                int gain = this.game.bonusTotal + 1;
                this.game.bonusTotal = gain;
                this.game.endCoinsAwardText.setText(String.valueOf(gain));
                guessthecar guessthecar = this.game;
                guessthecar.coins = guessthecar.coins + 1;
                this.game.endCoinsText.setText(String.valueOf(this.game.coins));
            } else {
                this.game.handler.removeCallbacks(this);
                // coinsText is updated only at the finish; during ticks just the end-screen labels
                // change.
                this.game.coinsText.setText(String.valueOf(this.game.coins));
                this.game.saveCoins();
                this.game.awardScore(points, this.game.score);
                // The next countdown starts only for a score above 0, and after a continue only
                // if the score rose past lastScore. With no score, an ad shows only when randomInt(5,
                // 1) returns 1 and ads aren't removed; otherwise the rating prompt shows.
                if (this.game.score > 0) {
                    if (this.game.endScreenShown != 1 || this.game.score - this.game.lastScore > 0) {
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
                // Cleared on every finishing path, including when no countdown starts.
                this.game.blockedByOne = 0;
            }
        } else if (this.game.deferredFromOne == 1) {
            // Skip: the counter jumps to coinTarget and coins to finalCoins. deferredFromOne then
            // returns to 0.
            this.game.handler.removeCallbacks(this);
            this.game.bonusTotal = this.game.coinTarget;
            this.game.endCoinsAwardText.setText(String.valueOf(this.game.bonusTotal));
            this.game.coins = this.finalCoins;
            this.game.endCoinsText.setText(String.valueOf(this.game.coins));
            // Both coin labels get finalCoins here, since the skip path has no separate finish
            // tick.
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
            // Reset so a later run counts normally.
            this.game.deferredFromOne = 0;
        }
    }
}
