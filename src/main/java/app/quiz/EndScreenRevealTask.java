package app.quiz;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.gardanor.cmrg.carquiz.R;
import com.gardanor.cmrg.carquiz.truefalse;

/**
 * Reveals the end screen of truefalse. When the animation ends, it starts the coin count and the
 * score count.
 */
public final class EndScreenRevealTask implements Runnable {
    public final Animation animation;
    public final truefalse screen;

    public EndScreenRevealTask(truefalse screen, Animation animation) {
        this.screen = screen;
        this.animation = animation;
    }

    @Override
    public final void run() {
        this.animation.reset();
        this.screen.endScreenLayout = (RelativeLayout) this.screen.findViewById(R.id.endscreen);
        this.screen.endScreenLayout.setVisibility(View.VISIBLE);
        this.screen.endScreenLayout.clearAnimation();
        this.screen.endScreenLayout.startAnimation(this.animation);
        this.animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public final void onAnimationEnd(Animation animation) {
                EndScreenRevealTask.this.screen.menuButton.setBackground(EndScreenRevealTask.this.screen.getResources().getDrawable(R.drawable.grey_button_main));
                EndScreenRevealTask.this.screen.inputLocked = 1;
                EndScreenRevealTask.this.screen.celebrationPlayed = 0;
                // Counts 5 points per point scored. After a continue, only points past lastScore
                // (the score at the continue) count. For example, 12 continued after 4 gives 40.
                EndScreenRevealTask.this.screen.basePoints = 5 * (EndScreenRevealTask.this.screen.endScreenShown == 1 ? EndScreenRevealTask.this.screen.score - EndScreenRevealTask.this.screen.lastScore : EndScreenRevealTask.this.screen.score);
                int gained;
                int newScore;
                int newTotal;
                if (EndScreenRevealTask.this.screen.endScreenShown == 1) {
                    int answered = EndScreenRevealTask.this.screen.score - EndScreenRevealTask.this.screen.lastScore;
                    if (answered <= 5) {
                        EndScreenRevealTask.this.screen.coinTickDelay = 350;
                    } else {
                        EndScreenRevealTask.this.screen.coinTickDelay = 3500 / (EndScreenRevealTask.this.screen.modeCategory * answered);
                    }
                    gained = answered * EndScreenRevealTask.this.screen.modeCategory;
                    newScore = EndScreenRevealTask.this.screen.continueCoins + gained;
                    newTotal = EndScreenRevealTask.this.screen.savedCoins + gained;
                } else {
                    if (EndScreenRevealTask.this.screen.score <= 10) {
                        // Each point is worth modeCategory coins (1 in mode 1, 2 in the others). With
                        // 10 points or fewer, each coin takes 350 / modeCategory ms.
                        EndScreenRevealTask.this.screen.coinTickDelay = 350 / EndScreenRevealTask.this.screen.modeCategory;
                    } else {
                        // With more than 10 points, the whole count takes about 3.5 seconds.
                        // For example, 20 points at 2 coins each gives 87 ms per coin.
                        EndScreenRevealTask.this.screen.coinTickDelay = 3500 / (EndScreenRevealTask.this.screen.modeCategory * EndScreenRevealTask.this.screen.score);
                    }
                    gained = EndScreenRevealTask.this.screen.modeCategory * EndScreenRevealTask.this.screen.score;
                    newTotal = EndScreenRevealTask.this.screen.savedCoins + gained;
                    newScore = gained;
                }
                // A run that does not beat the best (previousHighScore) is counted by AdRollTask;
                // one that does is counted by TrueFalseTimerTask, with 5 coins a point above it.
                if (EndScreenRevealTask.this.screen.previousHighScore >= EndScreenRevealTask.this.screen.score) {
                    EndScreenRevealTask.this.screen.handler = new Handler();
                    EndScreenRevealTask.this.screen.handler.postDelayed(new AdRollTask(EndScreenRevealTask.this.screen, newScore, gained, newTotal), EndScreenRevealTask.this.screen.coinTickDelay);
                } else {
                    if (EndScreenRevealTask.this.screen.endScreenShown == 1) {
                        int answered = EndScreenRevealTask.this.screen.score - EndScreenRevealTask.this.screen.lastScore;
                        // Each point above the best is worth 5, and each point from the continue
                        // up to the best is worth modeCategory. For example, score 12, best 10, 4
                        // at the continue and 2 a point give 10 + 12 = 22.
                        EndScreenRevealTask.this.screen.coinsEarned = ((EndScreenRevealTask.this.screen.score - Math.max(EndScreenRevealTask.this.screen.previousHighScore, EndScreenRevealTask.this.screen.lastScore)) * 5) + (Math.max(EndScreenRevealTask.this.screen.previousHighScore - EndScreenRevealTask.this.screen.lastScore, 0) * EndScreenRevealTask.this.screen.modeCategory);
                        EndScreenRevealTask.this.screen.coinTarget = EndScreenRevealTask.this.screen.continueCoins + EndScreenRevealTask.this.screen.coinsEarned;
                        if (answered > 10) {
                            // coinsEarned is nonzero when more than 10 are answered. For example, 8
                            // answered with 70 coins gives 8 * 350 / 70 = 40 ms.
                            EndScreenRevealTask.this.screen.coinTickDelay = 3500 / EndScreenRevealTask.this.screen.coinsEarned;
                        } else {
                            EndScreenRevealTask.this.screen.coinTickDelay = (answered * 350) / Math.max(EndScreenRevealTask.this.screen.coinsEarned, 1);
                        }
                    } else {
                        // For example, score 12, best 9 and 2 a point give 15 + 18 = 33 coins.
                        // With 3500 / 33 that is 106 ms per coin.
                        EndScreenRevealTask.this.screen.coinsEarned = ((EndScreenRevealTask.this.screen.score - EndScreenRevealTask.this.screen.previousHighScore) * 5) + (EndScreenRevealTask.this.screen.previousHighScore * EndScreenRevealTask.this.screen.modeCategory);
                        EndScreenRevealTask.this.screen.coinTarget = EndScreenRevealTask.this.screen.coinsEarned;
                        if (EndScreenRevealTask.this.screen.score > 10) {
                            EndScreenRevealTask.this.screen.coinTickDelay = 3500 / EndScreenRevealTask.this.screen.coinsEarned;
                        } else {
                            EndScreenRevealTask.this.screen.coinTickDelay = (EndScreenRevealTask.this.screen.score * 350) / EndScreenRevealTask.this.screen.coinsEarned;
                        }
                    }
                    EndScreenRevealTask.this.screen.handler = new Handler();
                    EndScreenRevealTask.this.screen.handler.postDelayed(new TrueFalseTimerTask(EndScreenRevealTask.this.screen, EndScreenRevealTask.this.screen.coinsEarned, EndScreenRevealTask.this.screen.savedCoins + EndScreenRevealTask.this.screen.coinsEarned), EndScreenRevealTask.this.screen.coinTickDelay);
                }
                // 15 points in mode 1 unlock medium (checkUnlock 1), in mode 2 expert (2). Other
                // modes unlock nothing here.
                if (truefalse.currentMode == 1) {
                    if (EndScreenRevealTask.this.screen.score >= 15) {
                        EndScreenRevealTask.this.screen.checkUnlock(1);
                    }
                } else if (truefalse.currentMode == 2 && EndScreenRevealTask.this.screen.score >= 15) {
                    EndScreenRevealTask.this.screen.checkUnlock(2);
                }
                EndScreenRevealTask.this.screen.scoreAnimating = 1;
                if (EndScreenRevealTask.this.screen.endScreenShown == 1) {
                    // Above 10 points the count takes about 3.5 seconds in total; otherwise it
                    // uses 350 ms per point. For example, 14 points gives 250 ms.
                    EndScreenRevealTask.this.screen.scoreTickDelay = (EndScreenRevealTask.this.screen.score - EndScreenRevealTask.this.screen.lastScore) > 10 ? 3500 / (EndScreenRevealTask.this.screen.score - EndScreenRevealTask.this.screen.lastScore) : 350;
                } else {
                    EndScreenRevealTask.this.screen.scoreTickDelay = EndScreenRevealTask.this.screen.score > 10 ? 3500 / EndScreenRevealTask.this.screen.score : 350;
                }
                // The score count starts at lastScore, so only the points after a continue are
                // animated.
                EndScreenRevealTask.this.screen.displayedScore = EndScreenRevealTask.this.screen.endScreenShown == 1 ? EndScreenRevealTask.this.screen.lastScore : 0;
                final Handler handler = new Handler();
                handler.postDelayed(new CountdownTicker(EndScreenRevealTask.this.screen, handler), EndScreenRevealTask.this.screen.scoreTickDelay);
            }

            @Override
            public final void onAnimationRepeat(Animation animation) {
            }

            @Override
            public final void onAnimationStart(Animation animation) {
            }
        });
    }
}
