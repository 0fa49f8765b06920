/*
 * When the round's animation ends, marks the round finished and derives the coin bonus, count-up
 * targets and tick delays from score, highScore and, in mode 1, offsetCount. It then starts two
 * handler-driven count-ups: a score one through TimerTickTask or RoundTimerTask, and a power one
 * through PowerTimerRunnable. Delays are chosen so a long count takes about 3500 ms in total.
 */
package app.quiz;

import android.os.Handler;
import android.view.animation.Animation;

import com.gardanor.cmrg.carquiz.powerhl;

public final class ProgressAnimationListener3 implements Animation.AnimationListener {
    public final powerhl game;

    public ProgressAnimationListener3(powerhl game) {
        this.game = game;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        int projected;
        int doubledSteps;
        int progressTarget;
        int newPeak;
        game.roundFinished = 1;
        game.revealRunning = 0;
        int mode = game.gameMode;
        int questionCount = game.score;
        // 5 coins per point; mode 1 counts only points past offsetCount. For example, score 10 and
        // offset 2 give 40.
        game.bonusAmount = mode == 1 ? (questionCount - game.offsetCount) * 5 : questionCount * 5;
        if (mode == 1) {
            int projectedSteps = questionCount - game.offsetCount;
            // At 5 steps or fewer the delay stays 350 ms; 8 steps give 3500/16 = 218 ms.
            // projectedSteps must exceed 5 before the division runs.
            game.scoreTickDelay = projectedSteps <= 5 ? 350 : 3500 / (projectedSteps * 2);
            doubledSteps = projectedSteps * 2;
            projected = game.baseScore + doubledSteps;
            progressTarget = game.totalScore + doubledSteps;
        } else {
            // Score 10 or less uses 175 ms; score 20 gives 3500/40 = 87 ms.
            game.scoreTickDelay = questionCount <= 10 ? 175 : 3500 / (questionCount * 2);
            doubledSteps = questionCount * 2;
            projected = doubledSteps;
            progressTarget = game.totalScore + doubledSteps;
        }
        // answered holds game.highScore, the best that score is compared against.
        int answered = game.highScore;
        // When the score does not beat the best, TimerTickTask counts 2 per point. Otherwise
        // RoundTimerTask counts scoreGain.
        if (answered >= questionCount) {
            (game.timerView = new Handler()).postDelayed(
                new TimerTickTask(game, projected, doubledSteps, progressTarget), game.scoreTickDelay
            );
        } else {
            if (mode == 1) {
                // 5 per point above the best and 2 per point up to it past the offset. For example,
                // score 10, best 6, offset 2 gives 20+8=28, and a delay of 8*350/28 = 100 ms.
                game.scoreGain = ((questionCount - answered) * 5)
                    + ((answered - game.offsetCount) * 2);
                game.maxScore = game.scoreGain + game.baseScore;
                if (questionCount - game.offsetCount <= 10) {
                    game.scoreTickDelay = ((questionCount - game.offsetCount) * 350) / game.scoreGain;
                } else {
                    game.scoreTickDelay = 3500 / game.scoreGain;
                }
            } else {
                // For example, score 10 with best 6 gives 20+12=32, and a delay of 3500/32 = 109 ms.
                game.scoreGain = ((questionCount - answered) * 5) + (answered * 2);
                game.maxScore = game.scoreGain;
                if (questionCount <= 10) {
                    game.scoreTickDelay = (questionCount * 350) / game.scoreGain;
                } else {
                    // For example, mode 0, score 20 and best 6 give a gain of 70+12 = 82 and a
                    // delay of 3500/82 = 42 ms.
                    game.scoreTickDelay = 3500 / game.scoreGain;
                }
            }
            int speed = game.scoreGain;
            newPeak = game.totalScore + speed;
            (game.timerView = new Handler()).postDelayed(
                new RoundTimerTask(game, speed, newPeak), game.scoreTickDelay
            );
        }
        // The power count-up runs alongside the score one on its own Handler.
        game.counting = 1;
        int mode2 = game.gameMode;
        int questionCount2 = game.score;
        if (mode2 == 1) {
            int adjustedCount = questionCount2 - game.offsetCount;
            if (adjustedCount <= 10) {
                game.powerTickDelay = 350;
            } else {
                // adjustedCount exceeds 10 here, so there is no division by zero; 20 gives 175 ms.
                game.powerTickDelay = 3500 / adjustedCount;
            }
        } else {
            if (questionCount2 <= 10) {
                game.powerTickDelay = 350;
            } else {
                game.powerTickDelay = 3500 / questionCount2;
            }
        }
        // In mode 1 the power count starts at offsetCount, so it covers only the points past it.
        game.displayedScore = mode2 == 1 ? game.offsetCount : 0;
        Handler reset = new Handler();
        reset.postDelayed(new PowerTimerRunnable(game, reset), game.powerTickDelay);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {}

    @Override
    public final void onAnimationStart(Animation animation) {}
}
