/*
 * Drives the first stage of the correct-answer feedback on a powerhl screen. On start it shows
 * correctPanel and plays the correct sound. On end it runs the scalesmall animation on the panel
 * and hands that animation to CorrectScaleAnimationListener, which finishes the sequence.
 */
package com.gardanor.cmrg.carquiz;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public final class CorrectAnimationListener implements Animation.AnimationListener {
    public final void onAnimationEnd(Animation animation) {
        powerhl screen = activity;
        Animation scaleDown = AnimationUtils.loadAnimation(screen, R.anim.scalesmall);
        scaleDown.reset();
        screen.correctPanel.clearAnimation();
        screen.correctPanel.startAnimation(scaleDown);
        // The listener is attached just after startAnimation; it still gets the end callback
        // because the animation only advances on later draw passes.
        scaleDown.setAnimationListener(new CorrectScaleAnimationListener(this));
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
        powerhl screen = activity;
        screen.correctPanel.setVisibility(View.VISIBLE);
        screen.playSound(R.raw.correct);
    }

    public final powerhl activity;

    public CorrectAnimationListener(powerhl activity) {
        this.activity = activity;
    }
}
