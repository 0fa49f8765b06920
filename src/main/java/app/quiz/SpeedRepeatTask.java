package app.quiz;

import android.os.Handler;

import com.gardanor.cmrg.carquiz.speedhl;

/**
 * Counts the end screen's score up to the run's score, one point per tick, and raises the high
 * score along once the old best is passed. stopState 1 jumps to the end.
 */
public final class SpeedRepeatTask implements Runnable {
    public final speedhl quiz;
    public final Handler handler;

    public SpeedRepeatTask(speedhl quiz, Handler handler) {
        this.quiz = quiz;
        this.handler = handler;
    }

    @Override
    public final void run() {
        // Reposted first; the finishing path removes it.
        handler.postDelayed(this, quiz.counterDelay);
        if (quiz.stopState == 0 && quiz.counterValue != quiz.targetValue) {
            quiz.counterValue++;
        } else {
            handler.removeCallbacks(this);
            quiz.counterValue = quiz.targetValue;
            quiz.counterRunning = 0;
            quiz.stopState = 0;
        }
        quiz.endScoreText.setText(String.valueOf(quiz.counterValue));
        if (quiz.counterValue > quiz.highScore) {
            quiz.raiseHighScore(quiz.counterValue);
        }
    }
}
