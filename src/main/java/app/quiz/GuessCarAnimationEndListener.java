package app.quiz;

import android.os.Handler;
import android.view.animation.Animation;

import com.gardanor.cmrg.carquiz.guessthecar;

/**
 * AnimationListener that starts the score and high-score tickers once the
 * animation has ended.
 */
public final class GuessCarAnimationEndListener implements Animation.AnimationListener {

    /**
     * Total ticker time in ms, shared out over the ticks: a score of 20 gives 3500 / 20 = 175 ms
     * per tick.
     */
    private static final int COUNTDOWN_MAX = 3500;

    public final guessthecar quiz;

    public GuessCarAnimationEndListener(guessthecar q) { this.quiz = q; }

    @Override public void onAnimationStart(Animation animation) { }
    @Override public void onAnimationRepeat(Animation animation) { }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The coin reward is five per point scored in this run. A continued run counts only points
        // above scoreOffset, so score 12 with offset 5 gives 35.
        quiz.scoreTickerActive = 1;
        quiz.tickCount = 0;

        int durationSeconds;
        int scoreCoinTotal;
        int countdownSeconds;
        int totalCoinReward;

        if (quiz.continuedRun == 1) {
            durationSeconds = quiz.score - quiz.scoreOffset;
            quiz.coinReward = durationSeconds * 5;
        } else {
            quiz.coinReward = quiz.score * 5;
        }

        if (quiz.continuedRun == 1) {
            durationSeconds = quiz.score - quiz.scoreOffset;
            // Runs of ten points or fewer tick at a fixed 350 ms. Longer runs use integer division
            // of COUNTDOWN_MAX.
            if (durationSeconds <= 10) {
                quiz.highScoreTickDelay = 350;
            } else {
                quiz.highScoreTickDelay = COUNTDOWN_MAX / durationSeconds;
            }
            countdownSeconds = durationSeconds + quiz.countBase;
            totalCoinReward = durationSeconds + quiz.coinBalance;
        } else {
            durationSeconds = quiz.score;
            if (quiz.score <= 10) {
                quiz.scoreTickDelay = 350;
            } else {
                quiz.scoreTickDelay = COUNTDOWN_MAX / durationSeconds;
            }
            countdownSeconds = durationSeconds;
            totalCoinReward = quiz.score + quiz.coinBalance;
        }

        // The score did not beat the best score: plain tick, otherwise tick towards the boosted target
        int previousRun = quiz.bestScore;
        if (previousRun >= quiz.score) {
            quiz.tickHandler = new Handler();
            quiz.tickHandler.postDelayed(
                    new GuessTimerTask(quiz, countdownSeconds, durationSeconds, totalCoinReward),
                    quiz.scoreTickDelay);
        } else {
            // Points above the old best count five times. Best 8 and score 12 give tickTarget 8 +
            // 4 * 5 = 28, and a delay of 3500 / 28 = 125 ms.
            if (quiz.continuedRun == 1) {
                durationSeconds = quiz.score - quiz.scoreOffset;
                // Continued runs measure both scores above scoreOffset: score 15, offset 5 and
                // best 9 give target 4 + 6 * 5 = 34.
                int durationSecondsC = previousRun - quiz.scoreOffset;
                quiz.tickTarget = durationSecondsC + (durationSeconds - durationSecondsC) * 5;
                // The continued total adds tickTotalBase, which a fresh run does not.
                quiz.tickTotal = quiz.tickTarget + quiz.tickTotalBase;
                if (durationSeconds <= 10) {
                    // Short runs scale 350 ms by duration over target: best 4 and score 6 give
                    // target 14 and 350 * 6 / 14 = 150 ms.
                    quiz.scoreTickDelay = 350 * durationSeconds / quiz.tickTarget;
                } else {
                    quiz.scoreTickDelay = COUNTDOWN_MAX / quiz.tickTarget;
                }
                totalCoinReward = quiz.tickTarget + quiz.coinBalance;
            } else {
                durationSeconds = quiz.score;
                int durationSecondsC = previousRun;
                quiz.tickTarget = durationSecondsC + (durationSeconds - durationSecondsC) * 5;
                quiz.tickTotal = quiz.tickTarget;
                if (durationSeconds <= 10) {
                    quiz.scoreTickDelay = 350 * durationSeconds / quiz.tickTarget;
                } else {
                    quiz.scoreTickDelay = COUNTDOWN_MAX / quiz.tickTarget;
                }
                totalCoinReward = quiz.tickTarget + quiz.coinBalance;
            }
            scoreCoinTotal = quiz.tickTarget;
            quiz.tickHandler = new Handler();
            quiz.tickHandler.postDelayed(
                    new GuessCountdownTask(quiz, scoreCoinTotal, totalCoinReward),
                    quiz.scoreTickDelay);
        }

        // Recomputes highScoreTickDelay for both run kinds, with the same 350 ms or COUNTDOWN_MAX
        // / duration rule.
        quiz.highScoreTickerActive = 1;
        if (quiz.continuedRun == 1) {
            durationSeconds = quiz.score - quiz.scoreOffset;
            if (durationSeconds > 10) {
                quiz.highScoreTickDelay = COUNTDOWN_MAX / durationSeconds;
            } else {
                quiz.highScoreTickDelay = 350;
            }
        } else {
            durationSeconds = quiz.score;
            if (durationSeconds > 10) {
                quiz.highScoreTickDelay = COUNTDOWN_MAX / durationSeconds;
            } else {
                quiz.highScoreTickDelay = 350;
            }
        }
        // A continued run's high-score ticker starts at scoreOffset, a fresh run's at 0.
        quiz.highScoreTickValue = (quiz.continuedRun == 1) ? quiz.scoreOffset : 0;
        Handler hsHandler = new Handler();
        hsHandler.postDelayed(new HighScoreTicker(quiz, hsHandler), quiz.highScoreTickDelay);
    }
}
