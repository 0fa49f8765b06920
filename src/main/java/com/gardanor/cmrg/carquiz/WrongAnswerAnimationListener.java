package com.gardanor.cmrg.carquiz;

import android.view.View;
import android.view.animation.Animation;

import ui.ViewUtils;

public final class WrongAnswerAnimationListener implements Animation.AnimationListener {

    public final WrongAnswerRunnable wrongAnswerRunnable;

    public WrongAnswerAnimationListener(WrongAnswerRunnable wrongAnswerRunnable) {
        this.wrongAnswerRunnable = wrongAnswerRunnable;
    }

    /**
     * A view animation does not change visibility, so the layout is hidden explicitly. The end
     * screen then appears 1500 ms later.
     */
    @Override
    public final void onAnimationEnd(Animation animation) {
        // Set the feedbackLayout visibility to INVISIBLE after the animation ends

        ViewUtils.applyVisibility(wrongAnswerRunnable.activity.feedbackLayout, View.INVISIBLE).postDelayed(new EndscreenRunnable(this), 1500L);

    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // No action needed
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        // No action needed
    }
}
