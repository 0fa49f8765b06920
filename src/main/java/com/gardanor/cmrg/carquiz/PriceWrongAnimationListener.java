/*
 * Wrong-answer feedback on a pricehl screen. On start it shows wrongPanel and plays the wrong
 * sound; on end it waits 1500 ms before PriceWrongScaleDelayTask brings up the end screen.
 */
package com.gardanor.cmrg.carquiz;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;

public final class PriceWrongAnimationListener implements Animation.AnimationListener {
    public final pricehl activity;

    public PriceWrongAnimationListener(pricehl activity) {
        this.activity = activity;
    }

    public final void onAnimationEnd(Animation animation) {
        // The Handler takes the calling thread's looper, so the delayed task runs on the same
        // thread as this callback.
        new Handler().postDelayed(new PriceWrongScaleDelayTask(this), 1500L);
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
        pricehl screen = activity;
        screen.wrongPanel.setVisibility(View.VISIBLE);
        screen.playSound(R.raw.wrong);
    }
}
