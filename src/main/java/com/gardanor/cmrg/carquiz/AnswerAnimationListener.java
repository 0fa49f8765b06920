/*
 * Runs when the correct-answer fade-out ends. It hides the answer tiles, sets a bonus of 5 pending
 * points on the activity and shows it as "+5". It then starts a CountdownRunnable on a new Handler
 * that moves those points into the coin total every 150 ms. The start and repeat callbacks do
 * nothing.
 */
package com.gardanor.cmrg.carquiz;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;

public final class AnswerAnimationListener implements Animation.AnimationListener {

    public final AnswerRunnable answerRunnable;

    public AnswerAnimationListener(AnswerRunnable answerRunnable) {
        this.answerRunnable = answerRunnable;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        answerRunnable.clickListener.activity.squaresLayout.setVisibility(View.INVISIBLE);
        // CountdownRunnable takes one point per tick, so 5 gives five ticks before the coins are
        // saved.
        answerRunnable.clickListener.activity.pendingPoints = 5;
        answerRunnable.clickListener.activity.coins2Layout.setVisibility(View.VISIBLE);
        answerRunnable.clickListener.activity.coinsToAddText.setText("+" + String.valueOf(answerRunnable.clickListener.activity.pendingPoints));
        Handler countDown = new Handler();

        // Move the pending points into the coins one at a time
        countDown.postDelayed(new CountdownRunnable(this, countDown), 150L);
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
