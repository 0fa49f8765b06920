/*
 * Last step of guessthecar's wrong-answer path, posted 1500 ms after the feedback fade ends. It
 * writes the coin total on the end screen and looks up the end-screen layout, storing it on the
 * activity. It then shows that layout with a fade-in whose end is handled by
 * GuessCarAnimationEndListener. Finally it makes all four car buttons clickable again, undoing the
 * lock set by ButtonClickListener on the tap.
 */
package com.gardanor.cmrg.carquiz;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.quiz.GuessCarAnimationEndListener;

public final class EndscreenRunnable implements Runnable {

    public final WrongAnswerAnimationListener wrongAnswerAnimationListener;

    public EndscreenRunnable(WrongAnswerAnimationListener wrongAnswerAnimationListener) {
        this.wrongAnswerAnimationListener = wrongAnswerAnimationListener;
    }

    @Override
    public final void run() {

        wrongAnswerAnimationListener.wrongAnswerRunnable.activity.endCoinsText.setText(String.valueOf(wrongAnswerAnimationListener.wrongAnswerRunnable.activity.coins));

        wrongAnswerAnimationListener.wrongAnswerRunnable.activity.endScreenLayout = wrongAnswerAnimationListener.wrongAnswerRunnable.activity.findViewById(R.id.ly_endscreen);
        Animation receiver = AnimationUtils.loadAnimation(wrongAnswerAnimationListener.wrongAnswerRunnable.activity, R.anim.fade_in2);
        receiver.reset();
        // The layout is made visible before the fade-in starts, since a view animation does not
        // change visibility on its own.
        wrongAnswerAnimationListener.wrongAnswerRunnable.activity.endScreenLayout.setVisibility(View.VISIBLE);
        wrongAnswerAnimationListener.wrongAnswerRunnable.activity.endScreenLayout.clearAnimation();
        wrongAnswerAnimationListener.wrongAnswerRunnable.activity.endScreenLayout.startAnimation(receiver);
        receiver.setAnimationListener(new GuessCarAnimationEndListener(wrongAnswerAnimationListener.wrongAnswerRunnable.activity));

        wrongAnswerAnimationListener.wrongAnswerRunnable.activity.car1Button.setClickable(true);
        wrongAnswerAnimationListener.wrongAnswerRunnable.activity.car2Button.setClickable(true);
        wrongAnswerAnimationListener.wrongAnswerRunnable.activity.car3Button.setClickable(true);
        wrongAnswerAnimationListener.wrongAnswerRunnable.activity.car4Button.setClickable(true);

    }
}
