package app.quiz;

import android.util.Log;

import com.gardanor.cmrg.carquiz.pricehl;
import h5.j_2;

/**
 * Callback of the interstitial shown after the end screen's count: once it is shown, the end
 * screen goes on with nextRound.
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
     * Drops the shown ad so it is not shown twice, then goes on with nextRound. a() and b() only log.
     */
    @Override
    public void c() {
        pricehl q = priceQuiz;
        q.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
        q.nextRound();
    }
}
