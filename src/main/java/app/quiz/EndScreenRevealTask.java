package app.quiz;

import android.os.Handler;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.gardanor.cmrg.carquiz.R;
import com.gardanor.cmrg.carquiz.truefalse;

/**
 * Reveals the end screen of truefalse. When the animation ends, it starts the score count and the
 * question count.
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
        this.screen.endScreen = (RelativeLayout) this.screen.findViewById(R.id.endscreen);
        this.screen.endScreen.setVisibility(0);
        this.screen.endScreen.clearAnimation();
        this.screen.endScreen.startAnimation(this.animation);
        this.animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public final void onAnimationEnd(Animation animation) {
                EndScreenRevealTask.this.screen.menuButton.setBackground(EndScreenRevealTask.this.screen.getResources().getDrawable(R.drawable.grey_button_main));
                EndScreenRevealTask.this.screen.endScreenShown = 1;
                EndScreenRevealTask.this.screen.gameRunning = 0;
                // Counts 5 points per question. After a continue, only questions past
                // questionsBeforeContinue count. For example, 12 questions continued after 4 gives
                // 40.
                EndScreenRevealTask.this.screen.basePoints = 5 * (EndScreenRevealTask.this.screen.continued == 1 ? EndScreenRevealTask.this.screen.questionCount - EndScreenRevealTask.this.screen.questionsBeforeContinue : EndScreenRevealTask.this.screen.questionCount);
                int gained;
                int newScore;
                int newTotal;
                if (EndScreenRevealTask.this.screen.continued == 1) {
                    int answered = EndScreenRevealTask.this.screen.questionCount - EndScreenRevealTask.this.screen.questionsBeforeContinue;
                    if (answered <= 5) {
                        EndScreenRevealTask.this.screen.countDelay = 350;
                    } else {
                        EndScreenRevealTask.this.screen.countDelay = 3500 / (EndScreenRevealTask.this.screen.pointsPerCorrect * answered);
                    }
                    gained = answered * EndScreenRevealTask.this.screen.pointsPerCorrect;
                    newScore = EndScreenRevealTask.this.screen.previousScore + gained;
                    newTotal = EndScreenRevealTask.this.screen.totalScore + gained;
                } else {
                    if (EndScreenRevealTask.this.screen.questionCount <= 10) {
                        // With 10 or fewer questions, each point takes 350 / pointsPerCorrect ms.
                        // For example, 10 points per correct answer gives 35 ms.
                        EndScreenRevealTask.this.screen.scoreDelay = 350 / EndScreenRevealTask.this.screen.pointsPerCorrect;
                    } else {
                        // With more than 10 questions, the whole count takes about 3.5 seconds.
                        // For example, 20 questions at 10 points each gives 17 ms per point.
                        EndScreenRevealTask.this.screen.scoreDelay = 3500 / (EndScreenRevealTask.this.screen.pointsPerCorrect * EndScreenRevealTask.this.screen.questionCount);
                    }
                    gained = EndScreenRevealTask.this.screen.pointsPerCorrect * EndScreenRevealTask.this.screen.questionCount;
                    newTotal = EndScreenRevealTask.this.screen.totalScore + gained;
                    newScore = gained;
                }
                // A fully correct run hands off to AdRollTask. Any other result is counted by
                // TrueFalseTimerTask.
                if (EndScreenRevealTask.this.screen.correctCount >= EndScreenRevealTask.this.screen.questionCount) {
                    EndScreenRevealTask.this.screen.scoreHandler = new Handler();
                    EndScreenRevealTask.this.screen.scoreHandler.postDelayed(new AdRollTask(EndScreenRevealTask.this.screen, newScore, gained, newTotal), EndScreenRevealTask.this.screen.scoreDelay);
                } else {
                    if (EndScreenRevealTask.this.screen.continued == 1) {
                        int answered = EndScreenRevealTask.this.screen.questionCount - EndScreenRevealTask.this.screen.questionsBeforeContinue;
                        // Each question in questionCount minus correctCount is worth 5, and each
                        // correct answer after the continue is worth pointsPerCorrect. For
                        // example, 12 questions, 10 correct, 4 before the continue and 10 per
                        // correct give 10 + 60 = 70.
                        EndScreenRevealTask.this.screen.earnedPoints = ((EndScreenRevealTask.this.screen.questionCount - EndScreenRevealTask.this.screen.correctCount) * 5) + ((EndScreenRevealTask.this.screen.correctCount - EndScreenRevealTask.this.screen.questionsBeforeContinue) * EndScreenRevealTask.this.screen.pointsPerCorrect);
                        EndScreenRevealTask.this.screen.finalScore = EndScreenRevealTask.this.screen.continueScore + EndScreenRevealTask.this.screen.earnedPoints;
                        if (answered > 10) {
                            // earnedPoints must be nonzero for either delay. For example, 8
                            // answered with 70 points gives 8 * 350 / 70 = 40 ms.
                            EndScreenRevealTask.this.screen.scoreDelay = 3500 / EndScreenRevealTask.this.screen.earnedPoints;
                        } else {
                            EndScreenRevealTask.this.screen.scoreDelay = (answered * 350) / EndScreenRevealTask.this.screen.earnedPoints;
                        }
                    } else {
                        // For example, 12 questions, 9 correct and 10 per correct give 15 + 90 =
                        // 105 points. With 3500 / 105 that is 33 ms per point.
                        EndScreenRevealTask.this.screen.earnedPoints = ((EndScreenRevealTask.this.screen.questionCount - EndScreenRevealTask.this.screen.correctCount) * 5) + (EndScreenRevealTask.this.screen.correctCount * EndScreenRevealTask.this.screen.pointsPerCorrect);
                        EndScreenRevealTask.this.screen.finalScore = EndScreenRevealTask.this.screen.earnedPoints;
                        if (EndScreenRevealTask.this.screen.questionCount > 10) {
                            EndScreenRevealTask.this.screen.scoreDelay = 3500 / EndScreenRevealTask.this.screen.earnedPoints;
                        } else {
                            EndScreenRevealTask.this.screen.scoreDelay = (EndScreenRevealTask.this.screen.questionCount * 350) / EndScreenRevealTask.this.screen.earnedPoints;
                        }
                    }
                    EndScreenRevealTask.this.screen.scoreHandler = new Handler();
                    EndScreenRevealTask.this.screen.scoreHandler.postDelayed(new TrueFalseTimerTask(EndScreenRevealTask.this.screen, EndScreenRevealTask.this.screen.earnedPoints, EndScreenRevealTask.this.screen.totalScore + EndScreenRevealTask.this.screen.earnedPoints), EndScreenRevealTask.this.screen.scoreDelay);
                }
                // Achievement 1 or 2 depends on difficulty and needs at least 15 questions. Other
                // difficulties unlock nothing here.
                if (truefalse.difficulty == 1) {
                    if (EndScreenRevealTask.this.screen.questionCount >= 15) {
                        EndScreenRevealTask.this.screen.unlockAchievement(1);
                    }
                } else if (truefalse.difficulty == 2 && EndScreenRevealTask.this.screen.questionCount >= 15) {
                    EndScreenRevealTask.this.screen.unlockAchievement(2);
                }
                EndScreenRevealTask.this.screen.countingQuestions = 1;
                if (EndScreenRevealTask.this.screen.continued == 1) {
                    // Above 10 questions the count takes about 3.5 seconds in total; otherwise it
                    // uses 350 ms per question. For example, 14 questions gives 250 ms.
                    EndScreenRevealTask.this.screen.countDelay = (EndScreenRevealTask.this.screen.questionCount - EndScreenRevealTask.this.screen.questionsBeforeContinue) > 10 ? 3500 / (EndScreenRevealTask.this.screen.questionCount - EndScreenRevealTask.this.screen.questionsBeforeContinue) : 350;
                } else {
                    EndScreenRevealTask.this.screen.countDelay = EndScreenRevealTask.this.screen.questionCount > 10 ? 3500 / EndScreenRevealTask.this.screen.questionCount : 350;
                }
                // The counter starts at questionsBeforeContinue, so only the questions after a
                // continue are animated.
                EndScreenRevealTask.this.screen.countedQuestions = EndScreenRevealTask.this.screen.continued == 1 ? EndScreenRevealTask.this.screen.questionsBeforeContinue : 0;
                final Handler handler = new Handler();
                handler.postDelayed(new CountdownTicker(EndScreenRevealTask.this.screen, handler), EndScreenRevealTask.this.screen.countDelay);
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
