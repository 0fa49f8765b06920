/*
 * Runs with a WrongAnswerAnimationListener as host and works on that host's owner activity, where
 * it also writes endScreen.
 */
package com.gardanor.cmrg.carquiz;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import app.quiz.SpeedAnimationListener2;

// Shows the end score, fades in the end screen and makes its buttons clickable.
public final class ShowEndScreenRunnable implements Runnable {
    private final WrongAnswerAnimationListener host;

    public ShowEndScreenRunnable(WrongAnswerAnimationListener host) {
        this.host = host;
    }

    @Override
    public final void run() {
        host.owner.endScoreText.setText(String.valueOf(host.owner.endScore));
        Animation animationObject3 = AnimationUtils.loadAnimation(host.owner, R.anim.fade_in2);
        animationObject3.reset();
        // The end screen is looked up again on each run and stored on the activity before it is
        // shown.
        host.owner.endScreen = (RelativeLayout) host.owner.findViewById(R.id.endscreen);
        host.owner.endScreen.setVisibility(View.VISIBLE);
        host.owner.endScreen.clearAnimation();
        host.owner.endScreen.startAnimation(animationObject3);
        // The listener is attached after startAnimation, on the same Animation object that is
        // already running.
        animationObject3.setAnimationListener(new SpeedAnimationListener2(host.owner));
        // Retry and menu become clickable here, as the end screen appears.
        host.owner.retryButton.setClickable(true);
        host.owner.menuButton.setClickable(true);
    }
}
