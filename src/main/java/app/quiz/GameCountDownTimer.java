/*
 * Round countdown for the multiplayer screen. onTick records the remaining milliseconds and drives
 * timeProgress. onFinish handles a timeout: it empties the bar, clears timerRunning, makes all
 * four answer buttons unclickable, reveals the answer, marks the player's answer as 0 and shows
 * the continue button.
 */
package app.quiz;

import android.os.CountDownTimer;
import android.view.View;

import com.gardanor.cmrg.carquiz.MultiplayerFragment;

public final class GameCountDownTimer extends CountDownTimer {
    public final MultiplayerFragment activity;

    public GameCountDownTimer(MultiplayerFragment multiplayerFragment, long j, long j2) {
        // j is the total duration and j2 the tick interval, both in milliseconds, as
        // CountDownTimer expects.
        super(j, j2);
        this.activity = multiplayerFragment;
    }

    @Override
    public final void onFinish() {
        MultiplayerFragment multiplayerFragment = this.activity;
        multiplayerFragment.timeProgress.setProgress(0);
        multiplayerFragment.timerRunning = false;
        // Disabled before the answer is revealed so that a tap cannot land after the time is up.
        multiplayerFragment.answerButton1.setClickable(false);
        multiplayerFragment.answerButton2.setClickable(false);
        multiplayerFragment.answerButton3.setClickable(false);
        multiplayerFragment.answerButton4.setClickable(false);
        multiplayerFragment.revealCorrectAnswer();
        multiplayerFragment.markPlayerAnswer(0);
        multiplayerFragment.continueGameButton.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onTick(long j) {
        MultiplayerFragment multiplayerFragment = this.activity;
        multiplayerFragment.roundTimeMillis = j;
        // Progress is in tenths of a second, so 7350 ms remaining sets 73.
        multiplayerFragment.timeProgress.setProgress((int) (j / 100));
    }
}
