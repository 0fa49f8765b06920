/*
 * Once the replay ad is shown, restarts the price quiz. It resets the game, hides the end screen
 * and ad offer, shows the game layout and starts a new game. a() and b() only log.
 */
package app.quiz;

import android.util.Log;
import android.view.View;

import com.gardanor.cmrg.carquiz.pricehl;
import h5.j_2;

/**
 * Ad callback of the price quiz that resets its views once the ad is shown.
 */
public final class PriceAdCallbackWithViews extends j_2 {
    public final pricehl priceQuiz;

    public PriceAdCallbackWithViews(pricehl q) { this.priceQuiz = q; }

    @Override
    public void a() {
        Log.d("TAG", "The ad was dismissed.");
    }

    @Override
    public void b() {
        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public void c() {
        pricehl q = priceQuiz;
        // replayAd is cleared before resetGame and startGame run.
        q.replayAd = null;
        Log.d("TAG", "The ad was shown.");
        q.resetGame();
        q.endScreen.setVisibility(View.GONE);
        q.adOfferLayout.setVisibility(View.GONE);
        q.gameLayout.setVisibility(View.VISIBLE);
        q.startGame();
    }
}
