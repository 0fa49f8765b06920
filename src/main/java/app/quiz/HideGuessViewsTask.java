/*
 * Runnable that hides the guess screen's XP banner, XP progress and level-up panels with GONE, so
 * they also give up their layout space.
 */
package app.quiz;

import android.view.View;

import com.gardanor.cmrg.carquiz.guessthecar;

public final class HideGuessViewsTask implements Runnable {
    public final guessthecar activity;

    public HideGuessViewsTask(guessthecar guessthecarVar) {
        this.activity = guessthecarVar;
    }

    @Override
    public final void run() {
        guessthecar activity = this.activity;
        activity.xpLayout.setVisibility(View.GONE);
        activity.xpProgressLayout.setVisibility(View.GONE);
        activity.levelUpLayout.setVisibility(View.GONE);
    }
}
