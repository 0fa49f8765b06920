package com.gardanor.cmrg.carquiz;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;

import ui.ViewUtils;

/**
 * The wrong answer's animation listener of two screens. For guessthecar (made by
 * WrongAnswerRunnable) it hides the feedback layout at the end and shows the end screen 1500 ms
 * later through EndscreenRunnable. For speedhl it shows the wrong icon and plays the wrong sound as
 * it starts, and builds the end screen 1500 ms after it ends through ShowEndScreenRunnable.
 */
public final class WrongAnswerAnimationListener implements Animation.AnimationListener {

    /** guessthecar's path; null on speedhl's. EndscreenRunnable reads it. */
    public final WrongAnswerRunnable wrongAnswerRunnable;
    /** speedhl's path; null on guessthecar's. ShowEndScreenRunnable reads it. */
    final speedhl owner;

    public WrongAnswerAnimationListener(WrongAnswerRunnable wrongAnswerRunnable) {
        this.wrongAnswerRunnable = wrongAnswerRunnable;
        this.owner = null;
    }

    public WrongAnswerAnimationListener(speedhl activity) {
        this.wrongAnswerRunnable = null;
        owner = activity;
    }

    /**
     * A view animation does not change visibility, so guessthecar's layout is hidden explicitly. The
     * end screen then appears 1500 ms later.
     */
    @Override
    public final void onAnimationEnd(Animation animation) {
        if (owner != null) {
            // Handler() binds to the calling thread's Looper. Animation callbacks run on the main
            // thread, so the end screen is built there 1500 ms later.
            new Handler().postDelayed(new ShowEndScreenRunnable(this), 1500);
            return;
        }
        // Set the tiles' layout INVISIBLE after the animation ends
        ViewUtils.applyVisibility(wrongAnswerRunnable.activity.squaresLayout, View.INVISIBLE).postDelayed(new EndscreenRunnable(this), 1500L);

    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // guessthecar's path needs no action here. On speedhl's the wrong icon is not hidden here and
        // stays up through the delay.
        if (owner != null) {
            owner.wrongIcon.setVisibility(View.VISIBLE);
            owner.playSound(R.raw.wrong);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        // No action needed
    }
}
