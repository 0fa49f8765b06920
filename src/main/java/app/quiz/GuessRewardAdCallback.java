/*
 * Drives the rewarded ad for guessthecar. c hides extraCoinsLayout, resets the reward flags and
 * rolls rewardRoll. a clears rewardedAd and, if rewardEarned is 1, counts a 50-coin bonus into
 * bonusTotal and coins one per tick, saves, and then preloads the next ad. animatingBonus stays 1
 * while the count runs, and collectNow is read on every tick so other code can end the count
 * early.
 */
package app.quiz;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.gardanor.cmrg.carquiz.guessthecar;

import java.util.Random;

public final class GuessRewardAdCallback extends h5.j_2 {
    public final guessthecar guessActivity;

    public GuessRewardAdCallback(guessthecar g) {
        this.guessActivity = g;
    }

        @Override
        public void a() {
            Log.d("RewardedX", "Ad was dismissed.");
            guessthecar carQuiz = guessActivity;
            // Don't forget to set the ad reference to null so you
            // don't show the ad a second time.
            carQuiz.rewardedAd = null;

            // The bonus runs only when rewardEarned is 1 at dismissal, and resetting it to 0 stops
            // a second dismissal from paying again.
            if (carQuiz.rewardEarned == 1) {
                carQuiz.animatingBonus = 1;
                carQuiz.rewardEarned = 0;
                carQuiz.pendingBonus = 50;
                carQuiz.bonusText.setText(new StringBuilder().append("+").append(carQuiz.pendingBonus));
                carQuiz.bonusText.setVisibility(View.VISIBLE);
                // finalScore and finalTotalCoins hold the end totals for an early finish; for
                // example, bonusTotal 120 and coins 900 give 170 and 950.
                int score = carQuiz.bonusTotal;
                score += carQuiz.pendingBonus;
                int totalCoins = carQuiz.coins;
                totalCoins += carQuiz.pendingBonus;
                int finalScore = score;
                int finalTotalCoins = totalCoins;
                final Handler tickHandler = new Handler();
                // This spreads the count over about 2.5 s: 2500 / 50 gives 50 ms per coin.
                carQuiz.bonusTickMs = 2500 / carQuiz.pendingBonus;
                tickHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int delay = carQuiz.bonusTickMs;
                        // The next tick is posted before the checks, and the finishing branches
                        // cancel it with removeCallbacks. Any collectNow other than 0 or 1 just
                        // returns, so the count pauses but keeps polling.
                        tickHandler.postDelayed(this, delay);
                        if (carQuiz.collectNow == 0) {
                            // Each tick moves one coin from pendingBonus into both totals; after
                            // 50 ticks pendingBonus is 0, and the next tick falls through to the
                            // finish steps.
                            if (carQuiz.pendingBonus != 0) {
                                carQuiz.pendingBonus--;
                                carQuiz.bonusText.setText(new StringBuilder().append("+").append(carQuiz.pendingBonus));
                                carQuiz.bonusTotal++;
                                carQuiz.endCoinsAwardText.setText(String.valueOf(carQuiz.bonusTotal));
                                carQuiz.coins++;
                                carQuiz.endCoinsText.setText(String.valueOf(carQuiz.coins));
                                carQuiz.coinsText.setText(String.valueOf(carQuiz.coins));
                                return;
                            } else {
                                tickHandler.removeCallbacks(this);
                            }
                        } else if (carQuiz.collectNow == 1) {
                            tickHandler.removeCallbacks(this);
                            carQuiz.coins = finalTotalCoins;
                            carQuiz.bonusTotal = finalScore;
                            carQuiz.pendingBonus = 0;
                            carQuiz.endCoinsAwardText.setText(String.valueOf(finalScore));
                            carQuiz.endCoinsText.setText(String.valueOf(carQuiz.coins));
                            carQuiz.coinsText.setText(String.valueOf(carQuiz.coins));
                        } else {
                            return;
                        }
                        carQuiz.bonusText.setVisibility(View.GONE);
                        carQuiz.saveCoins();
                        carQuiz.animatingBonus = 0;
                        carQuiz.collectNow = 0;
                    }
                }, carQuiz.bonusTickMs);
            }
            // Preload the next ad.
            carQuiz.loadRewardedAd();
        }

        @Override
        public void b() {
            Log.d("RewardedX", "Ad failed to show.");
        }

        @Override
        public void c() {
            // Code to be invoked when the ad showed full screen content.
            Log.d("RewardedX", "Ad was shown.");
            guessthecar carQuiz = guessActivity;
            carQuiz.rewardAdLoaded = 0;
            carQuiz.rewardEarned = 0;
            carQuiz.extraCoinsLayout.setVisibility(View.GONE);
            // nextInt(2) + 1 gives 1 or 2.
            carQuiz.rewardRoll = new Random().nextInt(2) + 1;
        }

}
