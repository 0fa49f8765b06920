package com.gardanor.cmrg.carquiz;

import android.os.Handler;
import android.view.animation.Animation;

/**
 * Runs when the verdict has moved in. It plays a sound and colours the statement's box green or
 * red by the result, then hands over to TrueFalseAnswerResultRunnable.
 */
public final class TrueFalseAnimationEndListener implements Animation.AnimationListener {
    public final truefalse screen;

    public TrueFalseAnimationEndListener(truefalse screen) {
        this.screen = screen;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (screen.answerState == 1) {
            // right answer
            screen.playTapSound(R.raw.correct);
            screen.textFieldLayout.setBackground(screen.getResources().getDrawable(R.drawable.green_button_main));
        } else {
            // wrong answer
            screen.playTapSound(R.raw.wrong);
            screen.textFieldLayout.setBackground(screen.getResources().getDrawable(R.drawable.red_button_main));
        }
        // Result handling starts 500 ms after the colour and sound change, whichever way the
        // answer went.
        new Handler().postDelayed(new TrueFalseAnswerResultRunnable(this), 500L);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
