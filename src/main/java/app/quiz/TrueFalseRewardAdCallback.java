/*
 * Handles the rewarded ad for truefalse. c hides extraCoinsLayout, clears rewardedLoaded and
 * rewardedFlag, and rolls bonusTrigger. a clears rewardedAd and, if rewardedFlag is 1, counts
 * plus50Bounus into streakValue and savedCoins one per tick, saves, and then preloads the next ad.
 * inputLocked is 1 while the count runs, and bonusMode is read on every tick.
 */
package app.quiz;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.gardanor.cmrg.carquiz.truefalse;

import java.util.Random;

public final class TrueFalseRewardAdCallback extends h5.j_2 {

    public final truefalse trueFalseActivity;

    public TrueFalseRewardAdCallback(truefalse t) {
        this.trueFalseActivity = t;
    }


        @Override
        public void a() {
            Log.d("RewardedX", "Ad was dismissed.");
            truefalse trueFalse = trueFalseActivity;
            // Don't forget to set the ad reference to null so you
            // don't show the ad a second time.
            trueFalse.rewardedAd = null;

            // rewardedFlag is reset before counting, so a second dismissal pays nothing.
            if (trueFalse.rewardedFlag == 1) {
                trueFalse.inputLocked = 1;
                trueFalse.rewardedFlag = 0;
                trueFalse.bonus50Text.setText(new StringBuilder().append("+").append(trueFalse.plus50Bounus));
                trueFalse.bonus50Text.setVisibility(View.VISIBLE);
                int points = trueFalse.streakValue;
                points += trueFalse.plus50Bounus;
                int coins = trueFalse.savedCoins;
                coins += trueFalse.plus50Bounus;
                // finalPoints and finalCoins are fixed before any tick; for example, streakValue
                // 30, savedCoins 400 and plus50Bounus 50 give 80 and 450.
                int finalPoints = points;
                int finalCoins = coins;
                final Handler tickHandler = new Handler();
                // This spreads the count over about 2.5 s; 2500 / 50 gives 50 ms per coin, and
                // integer division rounds down, so 2500 / 30 gives 83 ms.
                trueFalse.bonusTickMs = 2500 / trueFalse.plus50Bounus;
                tickHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int tickMs = trueFalse.bonusTickMs;
                        // The repeat is posted first, and the finish branches cancel it with
                        // removeCallbacks. A bonusMode other than 0 or 1 returns at once, so the
                        // count waits but keeps polling.
                        tickHandler.postDelayed(this, tickMs);
                        if (trueFalse.bonusMode == 0) {
                            // plus50Bounus doubles as the countdown: after 50 ticks both totals
                            // have grown by 50, it is 0, and the next tick runs the finish steps.
                            if (trueFalse.plus50Bounus != 0) {
                                trueFalse.plus50Bounus--;
                                trueFalse.bonus50Text.setText(new StringBuilder().append("+").append(trueFalse.plus50Bounus));
                                trueFalse.streakValue++;
                                trueFalse.endCoinsText.setText(String.valueOf(trueFalse.streakValue));
                                trueFalse.savedCoins++;
                                trueFalse.coinsText.setText(String.valueOf(trueFalse.savedCoins));
                                return;
                            } else {
                                tickHandler.removeCallbacks(this);
                            }

                        } else if (trueFalse.bonusMode == 1) {
                            tickHandler.removeCallbacks(this);
                            trueFalse.savedCoins = finalCoins;
                            trueFalse.streakValue = finalPoints;
                            trueFalse.endCoinsText.setText(String.valueOf(finalPoints));
                            trueFalse.coinsText.setText(String.valueOf(trueFalse.savedCoins));

                        } else {
                            return;
                        }
                        trueFalse.bonus50Text.setVisibility(View.GONE);
                        trueFalse.saveCoins();
                        trueFalse.inputLocked = 0;
                        trueFalse.bonusMode = 0;
                    }
                }, trueFalse.bonusTickMs);

            }

            // Preload the next ad.
            trueFalse.loadRewardedAd();
        }

        @Override
        public void b() {
            Log.d("RewardedX", "Ad failed to show.");
        }

        @Override
        public void c() {
            // Code to be invoked when the ad showed full screen content.
            Log.d("RewardedX", "Ad was shown.");
            truefalse trueFalse = trueFalseActivity;
            trueFalse.rewardedLoaded = 0;
            trueFalse.rewardedFlag = 0;
            trueFalse.extraCoinsLayout.setVisibility(View.GONE);
            // Gives 1 or 2.
            trueFalse.bonusTrigger = new Random().nextInt(2) + 1;
        }

}
