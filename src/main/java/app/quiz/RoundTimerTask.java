/*
 * Self-reposting score counter for the powerhl screen. Every scoreTickDelay ms it checks phase. In
 * phase 0, currentScore and totalScore rise by one per tick until currentScore reaches maxScore.
 * In phase 1, currentScore jumps straight to maxScore and totalScore is reset to startScore. Both
 * endings stop the loop, reset and save the round, and clear roundFinished; phase 1 also sets
 * phase back to 0. With any other phase value, the task keeps reposting without changing anything.
 */
package app.quiz;

import com.gardanor.cmrg.carquiz.powerhl;

import java.util.Random;

import s5.a_2;

public final class RoundTimerTask implements Runnable {
    public final powerhl activity;
    public final int position;
    public final int startScore;

    public RoundTimerTask(powerhl powerhlVar, int i, int i2) {
        this.activity = powerhlVar;
        this.position = i;
        this.startScore = i2;
    }

    @Override
    public final void run() {
        powerhl powerhlVar = this.activity;
        // Reposting comes first, so every finishing branch must call removeCallbacks or the loop
        // keeps ticking.
        powerhlVar.timerView.postDelayed(this, powerhlVar.scoreTickDelay);
        int i = powerhlVar.phase;
        int i2 = this.position;
        if (i == 0) {
            // For example, with currentScore 40 and maxScore 43, three ticks count to 43 and the
            // fourth tick takes the finishing path.
            if (powerhlVar.currentScore != powerhlVar.maxScore) {
                powerhlVar.currentScore++;
                powerhlVar.currentScoreText.setText(String.valueOf(powerhlVar.currentScore));
                powerhlVar.totalScore++;
                powerhlVar.totalText.setText(String.valueOf(powerhlVar.totalScore));
                return;
            }
            powerhlVar.timerView.removeCallbacks(this);
            powerhlVar.resetRound();
            powerhlVar.saveResult(i2, powerhlVar.score);
            // nextInt(5)+1 ranges from 1 to 5, so an ad is tried on about one finished round in
            // five, and only when interstitialAdDisabled is 0.
            if (new Random().nextInt(5) + 1 == 1 && LogoQuizSaveData.interstitialAdDisabled == 0) {
                a_2 interstitialAd = powerhlVar.interstitial;
                if (interstitialAd != null) {
                    // When the ad is shown, nextRound is not called here.
                    interstitialAd.show(powerhlVar);
                } else {
                    powerhlVar.loadAd();
                    powerhlVar.nextRound();
                }
            } else {
                powerhlVar.nextRound();
            }
            powerhlVar.roundFinished = 0;
            return;
        }
        if (i == 1) {
            powerhlVar.timerView.removeCallbacks(this);
            int i3 = powerhlVar.maxScore;
            powerhlVar.currentScore = i3;
            powerhlVar.currentScoreText.setText(String.valueOf(i3));
            // totalScore is reset to startScore, dropping whatever this task had already counted.
            powerhlVar.totalScore = this.startScore;
            powerhlVar.totalText.setText(String.valueOf(this.startScore));
            powerhlVar.resetRound();
            powerhlVar.saveResult(i2, powerhlVar.score);
            if (new Random().nextInt(5) + 1 == 1 && LogoQuizSaveData.interstitialAdDisabled == 0) {
                a_2 interstitialAd2 = powerhlVar.interstitial;
                if (interstitialAd2 != null) {
                    interstitialAd2.show(powerhlVar);
                } else {
                    powerhlVar.loadAd();
                    powerhlVar.nextRound();
                }
            } else {
                powerhlVar.nextRound();
            }
            powerhlVar.roundFinished = 0;
            // Returning phase to 0 makes later ticks count again.
            powerhlVar.phase = 0;
        }
    }
}
