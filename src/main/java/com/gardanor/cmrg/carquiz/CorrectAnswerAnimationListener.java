package com.gardanor.cmrg.carquiz;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Shows the correct-answer icon and plays the correct sound.
 * On end, it starts the small scale animation on the icon followed by the score update.
 * Sub-runnables: ScoreUpdateAnimationListener
 */
public final class CorrectAnswerAnimationListener implements Animation.AnimationListener {
   final speedhl owner;

    public CorrectAnswerAnimationListener(speedhl activity) {
       owner = activity;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
       // The icon stays visible until ScoreUpdateAnimationListener hides it after the scale
       // animation.
       owner.correctIcon.setVisibility(View.VISIBLE);
       owner.playSound(R.raw.correct);
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        Animation animationObject1 = AnimationUtils.loadAnimation(owner, R.anim.scalesmall);
        animationObject1.reset();
       // Drops any animation still on the icon before scalesmall starts.
       owner.correctIcon.clearAnimation();
       owner.correctIcon.startAnimation(animationObject1);
        // The score update, achievement check and next question all wait for scalesmall to end.
        animationObject1.setAnimationListener(new ScoreUpdateAnimationListener(this));
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
