/*
 * Drives the first stage of the correct-answer feedback on a pricehl screen. On start it shows
 * correctPanel and plays the correct sound. On end it runs the scalesmall animation on the panel
 * and hands that animation to PriceCorrectScaleAnimationListener to finish the sequence.
 */
package com.gardanor.cmrg.carquiz;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public final class PriceCorrectAnimationListener implements Animation.AnimationListener {
    public final pricehl activity;

    public PriceCorrectAnimationListener(pricehl activity) {
        this.activity = activity;
    }

    public final void onAnimationEnd(Animation animation) {
        pricehl screen = activity;
        Animation scaleDown = AnimationUtils.loadAnimation(screen, R.anim.scalesmall);
        scaleDown.reset();
        screen.correctPanel.clearAnimation();
        screen.correctPanel.startAnimation(scaleDown);
        // The listener is attached after startAnimation; the end callback still arrives because
        // the animation advances on later frames.
        scaleDown.setAnimationListener(new PriceCorrectScaleAnimationListener(this));
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
        pricehl screen = activity;
        screen.correctPanel.setVisibility(View.VISIBLE);
        screen.playSound(R.raw.correct);
    }
}
