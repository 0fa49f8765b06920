package app.quiz;

import com.gardanor.cmrg.carquiz.guessthecar;

public final class HideGuessViewsTask implements Runnable {
    public final guessthecar activity;

    public HideGuessViewsTask(guessthecar guessthecarVar) {
        this.activity = guessthecarVar;
    }

    /**
     * Sets all three hint views to GONE, so they also stop taking layout space.
     */
    @Override
    public final void run() {
        guessthecar activity = this.activity;
        activity.xpLayout.setVisibility(8);
        activity.xpProgressLayout.setVisibility(8);
        activity.levelUpLayout.setVisibility(8);
    }
}
