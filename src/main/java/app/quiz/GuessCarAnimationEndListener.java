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
        // above lastScore (the score it was continued at), so score 12 with 5 gives 35.
        quiz.blockedByOne = 1;
        quiz.inputLocked = 0;

        int durationSeconds;
        int scoreCoinTotal;
        int countdownSeconds;
        int totalCoinReward;

        if (quiz.endScreenShown == 1) {
            durationSeconds = quiz.score - quiz.lastScore;
            quiz.rewardCoins = durationSeconds * 5;
        } else {
            quiz.rewardCoins = quiz.score * 5;
        }

        if (quiz.endScreenShown == 1) {
            durationSeconds = quiz.score - quiz.lastScore;
            // Runs of ten points or fewer tick at a fixed 350 ms. Longer runs use integer division
            // of COUNTDOWN_MAX.
            if (durationSeconds <= 10) {
                quiz.scoreTickDelay = 350;
            } else {
                quiz.scoreTickDelay = COUNTDOWN_MAX / durationSeconds;
            }
            countdownSeconds = durationSeconds + quiz.coinsEarned;
            totalCoinReward = durationSeconds + quiz.coins;
        } else {
            durationSeconds = quiz.score;
            if (quiz.score <= 10) {
                quiz.scoreTickDelay = 350;
            } else {
                quiz.scoreTickDelay = COUNTDOWN_MAX / durationSeconds;
            }
            countdownSeconds = durationSeconds;
            totalCoinReward = quiz.score + quiz.coins;
        }

        // The score did not beat the best score: plain tick, otherwise tick towards the boosted target
        int previousRun = quiz.previousHighScore;
        if (previousRun >= quiz.score) {
            quiz.handler = new Handler();
            quiz.handler.postDelayed(
                    new GuessTimerTask(quiz, countdownSeconds, durationSeconds, totalCoinReward),
                    quiz.scoreTickDelay);
        } else {
            // Points above the old best count five times. Best 8 and score 12 give tickTarget 8 +
            // 4 * 5 = 28, and a delay of 3500 / 28 = 125 ms.
            if (quiz.endScreenShown == 1) {
                durationSeconds = quiz.score - quiz.lastScore;
                // Continued runs measure both scores above lastScore: score 15, lastScore 5 and
                // best 9 give target 4 + 6 * 5 = 34.
                int durationSecondsC = previousRun - quiz.lastScore;
                quiz.tickTarget = durationSecondsC + (durationSeconds - durationSecondsC) * 5;
                // The continued total adds the coins won before the continue, which a fresh run does not.
                quiz.coinTarget = quiz.tickTarget + quiz.coinsEarned;
                if (durationSeconds <= 10) {
                    // Short runs scale 350 ms by duration over target: best 4 and score 6 give
                    // target 14 and 350 * 6 / 14 = 150 ms.
                    quiz.scoreTickDelay = 350 * durationSeconds / quiz.tickTarget;
                } else {
                    quiz.scoreTickDelay = COUNTDOWN_MAX / quiz.tickTarget;
                }
                totalCoinReward = quiz.tickTarget + quiz.coins;
            } else {
                durationSeconds = quiz.score;
                int durationSecondsC = previousRun;
                quiz.tickTarget = durationSecondsC + (durationSeconds - durationSecondsC) * 5;
                quiz.coinTarget = quiz.tickTarget;
                if (durationSeconds <= 10) {
                    quiz.scoreTickDelay = 350 * durationSeconds / quiz.tickTarget;
                } else {
                    quiz.scoreTickDelay = COUNTDOWN_MAX / quiz.tickTarget;
                }
                totalCoinReward = quiz.tickTarget + quiz.coins;
            }
            scoreCoinTotal = quiz.tickTarget;
            quiz.handler = new Handler();
            quiz.handler.postDelayed(
                    new GuessCountdownTask(quiz, scoreCoinTotal, totalCoinReward),
                    quiz.scoreTickDelay);
        }

        // Recomputes highScoreTickDelay for both run kinds, with the same 350 ms or COUNTDOWN_MAX
        // / duration rule.
        quiz.blockedByTwo = 1;
        if (quiz.endScreenShown == 1) {
            durationSeconds = quiz.score - quiz.lastScore;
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
        // A continued run's high-score ticker starts at lastScore, a fresh run's at 0.
        quiz.endScoreCount = (quiz.endScreenShown == 1) ? quiz.lastScore : 0;
        Handler hsHandler = new Handler();
        hsHandler.postDelayed(new HighScoreTicker(quiz, hsHandler), quiz.highScoreTickDelay);
    }
}
