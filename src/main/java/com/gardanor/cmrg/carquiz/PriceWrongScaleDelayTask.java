/*
 * Shows the end screen after a wrong answer on a pricehl screen. It writes displayedCount into
 * countText, makes the endscreen layout visible and fades it in with fade_in2, passing that fade
 * to ProgressAnimationListener. It then makes buttonLeft and buttonRight clickable again.
 */
package com.gardanor.cmrg.carquiz;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import app.quiz.ProgressAnimationListener;

public final class PriceWrongScaleDelayTask implements Runnable {
    public final PriceWrongAnimationListener parent;

    public PriceWrongScaleDelayTask(PriceWrongAnimationListener parent) {
        this.parent = parent;
    }

    public final void run() {
        pricehl screen = parent.activity;
        // The coins won are written before the end screen fades in, so the screen appears with the
        // current value.
        screen.countText.setText(String.valueOf(screen.displayedCount));

        pricehl target = parent.activity;
        Animation fadeIn = AnimationUtils.loadAnimation(target, R.anim.fade_in2);
        fadeIn.reset();
        // The layout is looked up on each run and stored in the activity's endScreen field, so
        // later code reading that field gets this view.
        target.endScreen = (RelativeLayout) target.findViewById(R.id.endscreen);
        target.endScreen.setVisibility(View.VISIBLE);
        // Any animation still attached to the view is cleared first, so the fade starts from its
        // beginning.
        target.endScreen.clearAnimation();
        target.endScreen.startAnimation(fadeIn);
        fadeIn.setAnimationListener(new ProgressAnimationListener(target));
        parent.activity.buttonLeft.setClickable(true);
        parent.activity.buttonRight.setClickable(true);
    }
}
