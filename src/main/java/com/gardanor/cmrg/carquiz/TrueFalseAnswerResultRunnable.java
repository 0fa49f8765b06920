package com.gardanor.cmrg.carquiz;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.quiz.AchievementStore;
import app.quiz.FadeOutAnimationListener;
import app.quiz.LogoQuizSaveData;
import app.quiz.TrueFalseFadeInListener;
import app.quiz.TrueFalseFadeOutListener;
import app.quiz.TrueFalseShowAnimationListener;

// for CORRECT answers: moves the next statement in and the verdict out
// and shows or hides the score board;
// for WRONG answers: schedules the end screen
public final class TrueFalseAnswerResultRunnable implements Runnable {
    public final TrueFalseAnimationEndListener listener;

    public TrueFalseAnswerResultRunnable(TrueFalseAnimationEndListener listener) {
        this.listener = listener;
    }

    /**
     * Runs 500 ms after the answer animation ends. Only answerCorrect == 1 counts as right; any
     * other value takes the wrong-answer path.
     */
    @Override
    public final void run() {
        if (listener.screen.answerState == 1) {
            // right answer
            listener.screen.score++;
            listener.screen.scoreText.setText(listener.screen.getString(R.string.score) + " " + listener.screen.score);
            // Achievement 8 unlocks only on the first point of a run, while it is still 0 and all
            // five mode counts are above 0. Every operand is evaluated because & is used, but the
            // result is the same as &&.
            if ((listener.screen.score == 1) & (AchievementStore.achievementState8 == 0)
                    & (LogoQuizSaveData.solvedLogos > 0) & (listener.screen.powerHighScore > 0) & (listener.screen.speedHighScore > 0)
                    & (listener.screen.classicHighScore > 0) & (listener.screen.gtcHighScore > 0) )
                listener.screen.checkAchievement(8);

            // After the last question of a set, the index goes back to 1 and a new set starts.
            // Otherwise the next question in the set is shown.
            if (listener.screen.questionIndex == listener.screen.modeLimit) {
                listener.screen.questionIndex = 1;
                listener.screen.shuffleQuestions(0);
            } else
                listener.screen.showNextQuestion();

            if (listener.screen.frame1.getVisibility() == View.VISIBLE) {
                listener.screen.frame1.setVisibility(View.GONE);
            }
            if (listener.screen.trueFrame.getVisibility() == View.VISIBLE) {
                listener.screen.trueFrame.setVisibility(View.GONE);
            }

            // Load the Animation for the next statement
            Animation upanimation = AnimationUtils.loadAnimation(listener.screen, R.anim.upcorrectwrong);
            upanimation.reset();
            // Clear earlier animation from the statement
            listener.screen.questionTextView.clearAnimation();
            // Start animation for the statement (moves in)
            listener.screen.questionTextView.startAnimation(upanimation);
            // The listener is attached after startAnimation. The animation only begins on a later
            // drawn frame, so its callbacks still arrive.
            upanimation.setAnimationListener(new TrueFalseShowAnimationListener(listener.screen));

            // Load the Animation for the verdict (correct/wrong)
            Animation out_animation = android.view.animation.AnimationUtils.loadAnimation(listener.screen, R.anim.upquestion);
            out_animation.reset();
            // Clear earlier animation from the verdict
            listener.screen.answerFeedbackText.clearAnimation();
            // Start animation for the verdict (moves out)
            listener.screen.answerFeedbackText.startAnimation(out_animation);
            out_animation.setAnimationListener(new FadeOutAnimationListener(listener.screen));


            // The scoreboard grows only when it should show and is INVISIBLE. It shrinks only when
            // it should hide and is VISIBLE. A GONE scoreboard, or one already in the wanted
            // state, is left untouched.
            if (listener.screen.showScoreboard == 1 & listener.screen.pictureLayout.getVisibility() == View.INVISIBLE) {
                // path for scoreboard appereance
                out_animation = android.view.animation.AnimationUtils.loadAnimation(listener.screen, R.anim.scalebig3);
                out_animation.reset();
                // Clear earlier animation from scoreboard
                listener.screen.pictureLayout.clearAnimation();
                // Start animation for scoreboard
                listener.screen.pictureLayout.startAnimation(out_animation);
                out_animation.setAnimationListener(new TrueFalseFadeInListener(listener.screen));
            }
            else if (listener.screen.showScoreboard == 0 & (listener.screen.pictureLayout.getVisibility() == View.VISIBLE)) {
                // path for scoreboard shrink
                out_animation = android.view.animation.AnimationUtils.loadAnimation(listener.screen, R.anim.scalesmall2);
                out_animation.reset();
                // Clear earlier animation from scoreboard
                listener.screen.pictureLayout.clearAnimation();
                // Start animation for scoreboard
                listener.screen.pictureLayout.startAnimation(out_animation);
                out_animation.setAnimationListener(new TrueFalseFadeOutListener(listener.screen));
            }
        } else {
            // Marks the wrong answer. After 1500 ms the final score and end text are shown, and
            // the end screen is scheduled.
            listener.screen.answeredWrong = 1;
            new Handler().postDelayed(new TrueFalseShowQuestionRunnable(this), 1500L);
        }
    }
}
