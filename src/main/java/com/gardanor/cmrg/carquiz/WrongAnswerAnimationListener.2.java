package com.gardanor.cmrg.carquiz;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;

/**
 * Shows the wrong-answer icon and plays the wrong sound.
 * On end, shows the end screen after 1500ms.
 * Sub-runnables: ShowEndScreenRunnable
 */
public final class WrongAnswerAnimationListener implements Animation.AnimationListener {
   final speedhl owner;

    public WrongAnswerAnimationListener(speedhl activity) {
       owner = activity;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
       // The wrong icon is not hidden here and stays up through the delay.
       owner.wrongIcon.setVisibility(View.VISIBLE);
       owner.playSound(R.raw.wrong);
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Handler() binds to the calling thread's Looper. Animation callbacks run on the main
        // thread, so the end screen is built there 1500 ms later.
        new Handler().postDelayed(new ShowEndScreenRunnable(this), 1500);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
