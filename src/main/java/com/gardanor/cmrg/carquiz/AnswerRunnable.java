/*
 * Correct-answer step, posted 800 ms after a tap by ButtonClickListener. It paints car 1's button
 * green, adds one to the score and shows it, and may unlock achievements 8 and 1. It then plays
 * the correct sound, sets streak to 0 and fades out the answer tiles. AnswerAnimationListener
 * takes over when the fade ends and counts in the bonus coins.
 */
package com.gardanor.cmrg.carquiz;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.quiz.AchievementStore;
import app.quiz.LogoQuizSaveData;
import ui.TextFormatter;

public final class AnswerRunnable implements Runnable {

    public final ButtonClickListener clickListener;

    public AnswerRunnable(ButtonClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void run() {
        Resources resources;
        Drawable correctButton;
        boolean bonusCondition;

        resources = clickListener.activity.getResources();
        correctButton = resources.getDrawable(
                R.drawable.green_circle_button,
                clickListener.activity.getApplicationContext().getTheme()
        );
        // Car 1 is the button shown as the right answer, as in WrongAnswerRunnable.
        clickListener.activity.car1Button.setBackground(correctButton);

        // Increase score and display score
        clickListener.activity.score++;
        TextFormatter.show(clickListener.activity.score, new StringBuilder()
                .append(clickListener.activity.getString(R.string.score))
                .append(" "), clickListener.activity.scoreText);

        // Achievement check on the first correct answer
        if (clickListener.activity.score == 1 && AchievementStore.achievementState8 == 0
        ) {
            // Achievement 8 needs a best score in the four other quizzes (loadHighScores reads them)
            // and a solved logo. The non-short-circuit & evaluates
            // each one but gives the same result as &&.
            bonusCondition = (clickListener.activity.highScoreTfValue > 0) & (clickListener.activity.highScoreValue > 0) & (LogoQuizSaveData.solvedLogos > 0) &
                    (clickListener.activity.highScorePowerValue > 0) & (clickListener.activity.highScoreSpeedValue > 0);
            if (bonusCondition) {
                clickListener.activity.unlockAchievement(8);
            }

        }

        clickListener.activity.playSound(R.raw.correct);
        // Achievement 1 unlocks on a correct answer given while streak is 0, unless its stored
        // state already marks it.
        if (clickListener.activity.streak == 0) {
            if (AchievementStore.achievementState1 == 0
            ) {
                clickListener.activity.unlockAchievement(1);
            }
        }
        clickListener.activity.streak = 0;

        Animation receiver = AnimationUtils.loadAnimation(clickListener.activity, R.anim.fade_out);
        // reset() rewinds the freshly loaded animation, and clearAnimation() stops any animation
        // still on squaresLayout, so the fade-out starts from its first frame.
        receiver.reset();
        clickListener.activity.squaresLayout.clearAnimation();
        clickListener.activity.squaresLayout.startAnimation(receiver);

        // Count the bonus points once the feedback has faded out
        receiver.setAnimationListener(new AnswerAnimationListener(this));
    }
}
