/*
 * Self-reposting score counter for the powerhl screen that counts toward targetValue instead of
 * maxScore. In phase 0, each tick adds one to currentScore and totalScore. The round finishes on
 * the same tick that reaches the target. In phase 1, it jumps to the target, resets totalScore to
 * startScore, finishes, and sets phase back to 0. A finish saves the result at position, may show
 * an interstitial, and moves to the next round. Any other phase just keeps reposting.
 */
package app.quiz;

import com.gardanor.cmrg.carquiz.powerhl;

import java.util.Random;

import s5.a_2;
import util.RandomUtil;

public final class TimerTickTask implements Runnable {
    public final powerhl activity;
    public final int targetValue;
    public final int position;
    public final int startScore;

    public TimerTickTask(powerhl powerhlVar, int i, int i2, int i3) {
        this.activity = powerhlVar;
        this.targetValue = i;
        this.position = i2;
        this.startScore = i3;
    }

    @Override
    public final void run() {
        powerhl powerhlVar = this.activity;
        // Reposted before any check, so finishing branches must call removeCallbacks to end the
        // loop.
        powerhlVar.timerView.postDelayed(this, powerhlVar.scoreTickDelay);
        int i = powerhlVar.phase;
        int i2 = this.position;
        int i3 = this.targetValue;
        if (i == 0) {
            if (powerhlVar.currentScore != i3) {
                powerhlVar.currentScore++;
                powerhlVar.currentScoreText.setText(String.valueOf(powerhlVar.currentScore));
                powerhlVar.totalScore++;
                powerhlVar.totalText.setText(String.valueOf(powerhlVar.totalScore));
            }
            // Checked again in the same tick, so with currentScore 40 and target 43 the third tick
            // reaches 43 and finishes at once. If the score already equals the target, the first
            // tick finishes without counting.
            if (powerhlVar.currentScore == i3) {
                powerhlVar.timerView.removeCallbacks(this);
                powerhlVar.resetRound();
                powerhlVar.saveResult(i2, powerhlVar.score);
                // Cleared before the ad choice, unlike phase 1, where it is cleared after
                // nextRound.
                powerhlVar.roundFinished = 0;
                if (RandomUtil.randomInt(5, 1) == 1 && LogoQuizSaveData.interstitialAdDisabled == 0) {
                    a_2 interstitialAd = powerhlVar.interstitial;
                    if (interstitialAd != null) {
                        interstitialAd.show(powerhlVar);
                        // Returns so that nextRound is not called when an ad is shown; the other
                        // paths call it once each.
                        return;
                    } else {
                        powerhlVar.loadAd();
                        powerhlVar.nextRound();
                        return;
                    }
                }
                powerhlVar.nextRound();
                return;
            }
            return;
        }

        if (i == 1) {
            powerhlVar.timerView.removeCallbacks(this);
            powerhlVar.currentScore = i3;
            powerhlVar.currentScoreText.setText(String.valueOf(i3));
            powerhlVar.totalScore = this.startScore;
            powerhlVar.totalText.setText(String.valueOf(this.startScore));
            powerhlVar.resetRound();
            powerhlVar.saveResult(i2, powerhlVar.score);
            // nextInt(5)+1 ranges from 1 to 5, giving about a one-in-five chance of trying an ad
            // when interstitialAdDisabled is 0.
            if (new Random().nextInt(5) + 1 == 1 && LogoQuizSaveData.interstitialAdDisabled == 0) {
                a_2 interstitialAd = powerhlVar.interstitial;
                if (interstitialAd != null) {
                    interstitialAd.show(powerhlVar);
                } else {
                    powerhlVar.loadAd();
                    powerhlVar.nextRound();
                }
            } else {
                powerhlVar.nextRound();
            }
            powerhlVar.roundFinished = 0;
            // Returning phase to 0 makes later ticks count normally.
            powerhlVar.phase = 0;
        }
    }
}
