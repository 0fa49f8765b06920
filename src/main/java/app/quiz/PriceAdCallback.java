package app.quiz;

import android.util.Log;

import com.gardanor.cmrg.carquiz.pricehl;
import h5.j_2;

/**
 * Ad callback of the price quiz that continues the game once the ad is shown.
 */
public final class PriceAdCallback extends j_2 {
    public final pricehl priceQuiz;

    public PriceAdCallback(pricehl q) { this.priceQuiz = q; }

    @Override
    public void a() {
        Log.d("TAG", "The ad was dismissed.");
    }

    @Override
    public void b() {
        Log.d("TAG", "The ad failed to show.");
    }

    /**
     * Drops the continueAd reference before continuing the game. a() and b() only log.
     */
    @Override
    public void c() {
        pricehl q = priceQuiz;
        q.continueAd = null;
        Log.d("TAG", "The ad was shown.");
        q.continueGame();
    }
}
