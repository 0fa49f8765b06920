/*
 * Drains the activity's pendingPoints into coins one per tick, reposting itself on the same
 * Handler every 150 ms. Each tick updates the coin total and the remaining bonus text. When
 * nothing is left, it saves the coins, hides the bonus display and, one second later on the main
 * thread, hands over to CountdownResetRunnable.
 */
package com.gardanor.cmrg.carquiz;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import ui.TextFormatter;

public final class CountdownRunnable implements Runnable {
    public final AnswerAnimationListener answerAnimationListener;
    public final Handler handler;

    public CountdownRunnable(AnswerAnimationListener answerAnimationListener, Handler handler) {
        this.answerAnimationListener = answerAnimationListener;
        this.handler = handler;
    }

    @Override
    public final void run() {
        // Example: with pendingPoints 5, five runs each add one coin about 150 ms apart, and the
        // sixth run takes the else branch and saves.
        if (answerAnimationListener.answerRunnable.clickListener.activity.pendingPoints > 0) {
            answerAnimationListener.answerRunnable.clickListener.activity.pendingPoints--;
            answerAnimationListener.answerRunnable.clickListener.activity.coins++;
            answerAnimationListener.answerRunnable.clickListener.activity.coinsText.setText(String.valueOf(answerAnimationListener.answerRunnable.clickListener.activity.coins));

            // Display the current pending points
            TextFormatter.show(answerAnimationListener.answerRunnable.clickListener.activity.pendingPoints, new StringBuilder("+"), answerAnimationListener.answerRunnable.clickListener.activity.coinsToAddText);

            // Continue counting down
            handler.postDelayed(this, 150L);
        } else {
            // All points have been processed
            answerAnimationListener.answerRunnable.clickListener.activity.saveCoins();

            // Display final result
            answerAnimationListener.answerRunnable.clickListener.activity.coinsToAddText.setText("+" + String.valueOf(0));

            // Clean up
            handler.removeCallbacksAndMessages(null);
            answerAnimationListener.answerRunnable.clickListener.activity.coins2Layout.setVisibility(View.GONE);


            // CountdownResetRunnable either turns a roundCounter of exactly 400 back into 1 and
            // reshuffles, or sets up the next round.
            new Handler(Looper.getMainLooper()).postDelayed(new CountdownResetRunnable(this), 1000L);

        }
    }
}
