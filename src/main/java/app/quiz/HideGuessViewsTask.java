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
        activity.hintView1.setVisibility(8);
        activity.hintView2.setVisibility(8);
        activity.hintView3.setVisibility(8);
    }
}
