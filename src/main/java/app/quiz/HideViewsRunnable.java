/*
 * Hides a pricehl game's rootView and unlockPanel, and GONE also frees their space in the layout.
 */
package app.quiz;

import android.view.View;

import com.gardanor.cmrg.carquiz.pricehl;

public final class HideViewsRunnable implements Runnable {
    public final pricehl game;

    public HideViewsRunnable(pricehl game) {
        this.game = game;
    }

    @Override
    public void run() {
        game.rootView.setVisibility(View.GONE);
        game.unlockPanel.setVisibility(View.GONE);
    }
}
