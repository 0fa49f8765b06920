package app.quiz;

import android.view.View;

import com.gardanor.cmrg.carquiz.logoquiz;

/**
 * Hides the two overlay views of the logo quiz.
 */
public final class HideLoadingViewsTask implements Runnable {

    public final logoquiz quiz;

    public HideLoadingViewsTask(logoquiz q) { this.quiz = q; }

    /**
     * Changes view visibility, so it must run on the thread that owns the views. GONE also frees
     * the layout space of both overlays.
     */
    @Override
    public void run() {
        quiz.overlayView.setVisibility(View.GONE);
        quiz.overlayBackground.setVisibility(View.GONE);
    }
}
