/*
 * Writes the timing and target values for the end-screen count-up into the pricehl screen's
 * fields, then posts the runnables that read them. The Handler kept in animHandler runs
 * CounterAnimationRunnable when score does not beat highScore and TimerTickRunnable when it does.
 * A second, local Handler is passed into ScoreTickerRunnable. In mode 1 every count covers only
 * the points above freeCount.
 */
package app.quiz;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;

import com.gardanor.cmrg.carquiz.R;
import com.gardanor.cmrg.carquiz.pricehl;
import ui.ViewUtils;

/**
 * After the end screen's fade-in, starts the count of the coins won, the score ticker and the
 * one-time unlock banner.
 */
public final class ProgressAnimationListener implements Animation.AnimationListener {
    public final pricehl progressView;

    public ProgressAnimationListener(pricehl progressView) {
        this.progressView = progressView;
    }

    @Override
    public final void onAnimationStart(Animation animation) {}

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Counting restarts from zero each time the animation ends, and both values are set before
        // any runnable is posted.
        this.progressView.countingState = 1;
        this.progressView.displayedCount = 0;

        int totalDuration;
        int remainingCents;
        int animTargetA;
        int animTargetB;

        // Each counted point is worth five duration units. Mode 1 with score 12 and freeCount 4
        // gives (12 - 4) * 5 = 40, and mode 0 with score 20 gives 100.
        if (this.progressView.mode == 1) {
            totalDuration = (this.progressView.score - this.progressView.freeCount) * 5;
        } else {
            totalDuration = this.progressView.score * 5;
        }
        this.progressView.totalDuration = totalDuration;

        if (this.progressView.mode == 1) {
            remainingCents = this.progressView.score - this.progressView.freeCount;
            // Up to 5 points gets a fixed 350 ms step. Above that, the doubled count is spread
            // over about 3.5 s, so 8 points give 3500 / 16 = 218 ms. The threshold also keeps the
            // divisor nonzero.
            if (remainingCents <= 5) {
                this.progressView.stepDelay = 350;
            } else {
                this.progressView.stepDelay = 3500 / (remainingCents * 2);
            }

            // Both targets advance by two per counted point. In mode 1 the first target starts
            // from baseValue; in mode 0 it starts from zero, so score 20 gives 40.
            animTargetA = this.progressView.baseValue + remainingCents * 2;
            animTargetB = this.progressView.totalCount + remainingCents * 2;
        } else {
            remainingCents = this.progressView.score;
            // Mode 0 uses a lower 175 ms floor up to 10 points, and 20 points give 3500 / 40 = 87
            // ms.
            if (remainingCents <= 10) {
                this.progressView.stepDelay = 175;
            } else {
                this.progressView.stepDelay = 3500 / (remainingCents * 2);
            }

            animTargetA = remainingCents * 2;
            animTargetB = this.progressView.totalCount + remainingCents * 2;
        }

        if (this.progressView.highScore >= this.progressView.score) {
            this.progressView.animHandler = new Handler();
            this.progressView.animHandler.postDelayed(
                    new CounterAnimationRunnable(this.progressView,
                            animTargetA,
                            remainingCents * 2,
                            animTargetB),
                    this.progressView.stepDelay);
        } else {
            if (this.progressView.mode == 1) {
                // A new high score weights points up to the old high score at 2 ticks each and
                // points beyond it at 5. With freeCount 4, highScore 10 and score 14, that gives 6
                // * 2 + 4 * 5 = 32 ticks, and stepDelay = 350 * 10 / 32 = 109 ms.
                int elapsedAfterFree = this.progressView.highScore - this.progressView.freeCount;
                int remainingAfterFree = this.progressView.score - this.progressView.freeCount;
                int elapsedTicks = elapsedAfterFree * 2;
                int totalTicks = elapsedTicks + (remainingAfterFree - elapsedAfterFree) * 5;

                this.progressView.segmentTime = totalTicks;
                this.progressView.endTime = totalTicks + this.progressView.startOffset;

                int stepMillis = 350 * remainingAfterFree;
                if (remainingAfterFree > 10) {
                    this.progressView.stepDelay = 3500 / totalTicks;
                } else {
                    this.progressView.stepDelay = stepMillis / totalTicks;
                }
            } else {
                // Mode 0 uses the same weights without freeCount. highScore 8 and score 12 give 16
                // + 20 = 36 ticks, and since 12 is above 10, stepDelay = 3500 / 36 = 97 ms.
                int elapsedTicks2 = this.progressView.highScore * 2;
                int remainingCount = this.progressView.score - this.progressView.highScore;
                int remainingTicks = remainingCount * 5;
                int totalTicksSingle = elapsedTicks2 + remainingTicks;

                this.progressView.segmentTime = totalTicksSingle;
                this.progressView.endTime = totalTicksSingle;

                int stepMillis2 = 350 * this.progressView.score;
                if (this.progressView.score > 10) {
                    this.progressView.stepDelay = 3500 / totalTicksSingle;
                } else {
                    this.progressView.stepDelay = stepMillis2 / totalTicksSingle;
                }
            }

            int targetSegment = this.progressView.totalCount + this.progressView.segmentTime;
            int segmentDuration = this.progressView.segmentTime;

            this.progressView.animHandler = new Handler();
            this.progressView.animHandler.postDelayed(
                    new TimerTickRunnable(this.progressView, segmentDuration, targetSegment),
                    this.progressView.stepDelay);
        }

        // The static flag is set before saving, so the banner and the stored unlock come only while
        // it is still 0.
        if (this.progressView.score >= 10 && LogoQuizSaveData.quiz3Unlocked == 0) {
            LogoQuizSaveData.quiz3Unlocked = 1;
            new LogoQuizSaveData().saveQuizFlags(2, 3);

            // Stored under the user only when one is signed in; the banner shows either way.
            if (this.progressView.authUser != null) {
                String uid = this.progressView.authUser.k2();
                this.progressView.databaseWriter.saveQuizCount("lqunlocked", uid);
            }

            // The unlock panel replaces progressPanel, and HideViewsRunnable is posted 3200 ms
            // later on the view that applyVisibility returns.
            this.progressView.unlockMessage.setText(this.progressView.getString(R.string.lqunlocked));
            this.progressView.unlockPanel.setVisibility(View.VISIBLE);
            this.progressView.progressPanel.setVisibility(View.GONE);

            ViewUtils
                    .applyVisibility(this.progressView.rootView, 0)
                    .postDelayed(new HideViewsRunnable(this.progressView), 3200L);
        }

        this.progressView.scoreAnimationState = 1;

        // The score ticker steps once per counted point, spread over about 3.5 s above 10 points.
        // Score 20 in mode 0 gives 3500 / 20 = 175 ms, while 10 or fewer points take 350 ms each.
        if (this.progressView.mode == 1) {
            remainingCents = this.progressView.score - this.progressView.freeCount;
            if (remainingCents > 10) {
                this.progressView.nextDelay = 3500 / remainingCents;
            } else {
                this.progressView.nextDelay = 350;
            }
        } else {
            if (this.progressView.score > 10) {
                this.progressView.nextDelay = 3500 / this.progressView.score;
            } else {
                this.progressView.nextDelay = 350;
            }
        }

        // In mode 1 the ticker starts at freeCount, so it runs through the same score - freeCount
        // points that the delay was computed from.
        if (this.progressView.mode == 1) {
            this.progressView.displayedScore = this.progressView.freeCount;
        } else {
            this.progressView.displayedScore = 0;
        }

        Handler scoreHandler = new Handler();
        scoreHandler.postDelayed(
                new ScoreTickerRunnable(this.progressView, scoreHandler),
                this.progressView.nextDelay);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {}
}
