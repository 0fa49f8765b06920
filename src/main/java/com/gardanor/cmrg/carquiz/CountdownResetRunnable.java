package com.gardanor.cmrg.carquiz;

public final class CountdownResetRunnable implements Runnable {
    public final CountdownRunnable countdownRunnable;

    public CountdownResetRunnable(CountdownRunnable countdownRunnable) {
        this.countdownRunnable = countdownRunnable;
    }

    /**
     * Only a roundCounter of exactly 400 resets it to 1 and reshuffles with shuffleCars(0) instead
     * of setting up a round. Any other value moves straight to the next round.
     */
    @Override
    public final void run() {
        if (countdownRunnable.answerAnimationListener.answerRunnable.clickListener.activity.roundCounter == 400) {
            // Reset the roundCounter and reshuffle cars
            countdownRunnable.answerAnimationListener.answerRunnable.clickListener.activity.roundCounter = 1;
            countdownRunnable.answerAnimationListener.answerRunnable.clickListener.activity.shuffleCars(0);
        } else {
            // Proceed to set up the next round
            countdownRunnable.answerAnimationListener.answerRunnable.clickListener.activity.setupRound();
        }
    }
}
