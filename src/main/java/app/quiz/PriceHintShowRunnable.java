/*
 * Replaces the first hint with the second, starts the in and out animations, and after 3000 ms
 * hides the container and both hints through HideHintsRunnable.
 */
package app.quiz;

import android.os.Handler;
import android.view.View;

import com.gardanor.cmrg.carquiz.pricehl;

public final class PriceHintShowRunnable implements Runnable {

    public final pricehl priceHintScreen;

    public PriceHintShowRunnable(pricehl priceHintScreen) {
        this.priceHintScreen = priceHintScreen;
    }

    public final void run() {
        priceHintScreen.hintFirst.setVisibility(View.GONE);
        priceHintScreen.hintSecond.setVisibility(View.VISIBLE);
        priceHintScreen.startAnimation(priceHintScreen.animationIn, priceHintScreen.animationOut);
        (new Handler()).postDelayed(new HideHintsRunnable(), 3000L);
    }

    /**
     * As a non-static inner class it reads priceHintScreen from the enclosing instance, and its
     * steps match those of PriceHintHideRunnable.
     */
    class HideHintsRunnable implements Runnable {
        HideHintsRunnable() {
        }

        public final void run() {
            priceHintScreen.hintContainer.setVisibility(View.GONE);
            priceHintScreen.hintSecond.setVisibility(View.GONE);
            priceHintScreen.hintFirst.setVisibility(View.GONE);
        }
    }
}
