/*
 * In this powerhl ad callback, a and b only log. c clears interstitialAd, calls
 * onInterstitialShown, and swaps the ad offer and ad button layouts for the continue layout. It
 * then calls continueGame.
 */
package app.quiz;

import android.util.Log;
import android.view.View;

import com.gardanor.cmrg.carquiz.powerhl;

public final class PowerAdCallback extends h5.j_2 {
    public final powerhl activity;
    public PowerAdCallback(powerhl activity) {
        this.activity = activity;
    }
    @Override
    public final void a() {
        Log.d("TAG", "The ad was dismissed.");
    }

    @Override
    public final void b() {
        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public final void c() {
        activity.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
        activity.onInterstitialShown();
        activity.adOfferLayout.setVisibility(View.GONE);
        activity.adButtonLayout.setVisibility(View.GONE);
        activity.continueLayout.setVisibility(View.VISIBLE);
        activity.continueGame();
    }
}
