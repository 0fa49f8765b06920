/*
 * Shows the end screen after a wrong answer on a powerhl screen. It writes currentScore into
 * currentScoreText, makes the endscreen layout visible and fades it in with fade_in2, passing that
 * fade to ProgressAnimationListener3. It then makes higherButton and lowerButton clickable again.
 */
package com.gardanor.cmrg.carquiz;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import app.quiz.ProgressAnimationListener3;

public final class WrongScaleDelayTask implements Runnable {
    public final WrongAnimationListener parent;

    public WrongScaleDelayTask(WrongAnimationListener parent) {
        this.parent = parent;
    }

    public final void run() {
        powerhl screen = parent.activity;
        // The score text is set before the fade starts, so the end screen first appears with
        // currentScore already filled in.
        screen.currentScoreText.setText(String.valueOf(screen.currentScore));

        powerhl target = parent.activity;
        Animation fadeIn = AnimationUtils.loadAnimation(target, R.anim.fade_in2);
        fadeIn.reset();
        target.endScreen = (RelativeLayout) target.findViewById(R.id.endscreen);
        target.endScreen.setVisibility(View.VISIBLE);
        // The view's old animation is cleared so fade_in2 always starts from its first frame.
        target.endScreen.clearAnimation();
        target.endScreen.startAnimation(fadeIn);
        fadeIn.setAnimationListener(new ProgressAnimationListener3(target));
        parent.activity.higherButton.setClickable(true);
        parent.activity.lowerButton.setClickable(true);
    }
}
