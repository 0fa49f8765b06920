/*
 * Sets the hint container and both hint views to GONE when run; it touches no other state, so a
 * repeated run changes nothing further.
 */
package app.quiz;

import android.view.View;

import com.gardanor.cmrg.carquiz.pricehl;

public final class PriceHintHideRunnable implements Runnable {
    public final pricehl priceHintScreen;

    public PriceHintHideRunnable(pricehl priceHintScreen) {
        this.priceHintScreen = priceHintScreen;
    }

    public final void run() {
        priceHintScreen.hintContainer.setVisibility(View.GONE);
        priceHintScreen.hintSecond.setVisibility(View.GONE);
        priceHintScreen.hintFirst.setVisibility(View.GONE);
    }
}
