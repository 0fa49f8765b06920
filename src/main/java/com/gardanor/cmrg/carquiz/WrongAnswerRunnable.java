/*
 * Runs guessthecar's wrong-answer feedback. It plays the wrong sound, recolours the buttons,
 * clears the streak and fades out the answer tiles. When the fade ends,
 * WrongAnswerAnimationListener hides the tiles. 1500 ms later, EndscreenRunnable shows the end
 * screen and makes the car buttons clickable again.
 */
package com.gardanor.cmrg.carquiz;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Wrong-answer step. Car 1 is always shown green as the right answer. The button at selectedCarSlot
 * 2, 3 or 4 turns red and loses its overlay; any other index marks nothing red.
 */
public final class WrongAnswerRunnable implements Runnable {

    public final guessthecar activity;

    public WrongAnswerRunnable(guessthecar activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Resources resources;
        Drawable correctButton;
        Drawable wrongButton;

        activity.playSound(R.raw.wrong);

        resources = activity.getResources();
        correctButton = resources.getDrawable(R.drawable.green_circle_button, activity.getApplicationContext().getTheme());
        activity.car1Button.setBackground(correctButton);
        // selectedCarSlot can match at most one of these checks. Example: a value of 3 hides
        // frame3Layout and gives car3Button the red drawable, while a value of 1 leaves only car
        // 1's green.
        if (activity.selectedCarSlot == 2) {
            activity.frame2Layout.setVisibility(View.INVISIBLE);
            wrongButton = resources.getDrawable(R.drawable.red_circle_button, activity.getApplicationContext().getTheme());
            activity.car2Button.setBackground(wrongButton);
        }
        if (activity.selectedCarSlot == 3) {
            activity.frame3Layout.setVisibility(View.INVISIBLE);
            wrongButton = resources.getDrawable(R.drawable.red_circle_button, activity.getApplicationContext().getTheme());
            activity.car3Button.setBackground(wrongButton);
        }
        if (activity.selectedCarSlot == 4) {
            activity.frame4Layout.setVisibility(View.INVISIBLE);
            wrongButton = resources.getDrawable(R.drawable.red_circle_button, activity.getApplicationContext().getTheme());
            activity.car4Button.setBackground(wrongButton);
        }

        // Reset streak
        activity.streak = 0;

        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.fade_out);
        // reset() rewinds the freshly loaded animation, and clearAnimation() stops any animation
        // still on squaresLayout, so the fade-out starts from its first frame.
        animation.reset();
        activity.squaresLayout.clearAnimation();
        activity.squaresLayout.startAnimation(animation);

        // Show the end screen once the feedback has faded out
        animation.setAnimationListener(new WrongAnswerAnimationListener(this));

    }
}
