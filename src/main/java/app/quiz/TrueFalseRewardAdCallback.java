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

            if (trueFalse.rewardPending == 1) {
                trueFalse.rewardState = 1;
                trueFalse.rewardPending = 0;
                trueFalse.rewardText.setText(new StringBuilder().append("+").append(trueFalse.rewardAmount));
                trueFalse.rewardText.setVisibility(View.VISIBLE);
                int points = trueFalse.scoreValue;
                points += trueFalse.rewardAmount;
                int coins = trueFalse.bonusBase;
                coins += trueFalse.rewardAmount;
                int finalPoints = points;
                int finalCoins = coins;
                final Handler tickHandler = new Handler();
                trueFalse.bonusTickMs = 2500 / trueFalse.rewardAmount;
                tickHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int tickMs = trueFalse.bonusTickMs;
                        tickHandler.postDelayed(this, tickMs);
                        if (trueFalse.bonusMode == 0) {
                            if (trueFalse.rewardAmount != 0) {
                                trueFalse.rewardAmount--;
                                trueFalse.rewardText.setText(new StringBuilder().append("+").append(trueFalse.rewardAmount));
                                trueFalse.scoreValue++;
                                trueFalse.scoreText.setText(String.valueOf(trueFalse.scoreValue));
                                trueFalse.bonusBase++;
                                trueFalse.coinsText.setText(String.valueOf(trueFalse.bonusBase));
                                return;
                            } else {
                                tickHandler.removeCallbacks(this);
                            }

                        } else if (trueFalse.bonusMode == 1) {
                            tickHandler.removeCallbacks(this);
                            trueFalse.bonusBase = finalCoins;
                            trueFalse.scoreText.setText(String.valueOf(finalPoints));
                            trueFalse.coinsText.setText(String.valueOf(trueFalse.bonusBase));

                        } else {
                            return;
                        }
                        trueFalse.rewardText.setVisibility(View.GONE);
                        trueFalse.resetRound();
                        trueFalse.rewardState = 0;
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
            trueFalse.rewardCollected = 0;
            trueFalse.rewardPending = 0;
            trueFalse.rewardButton.setVisibility(View.GONE);
            trueFalse.bonusPick = new Random().nextInt(2) + 1;
        }

}
