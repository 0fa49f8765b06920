/*
 * In this powerhl ad callback, a and b only log. c drops the interstitial reference and calls
 * loadAd right after.
 */
package app.quiz;

import android.util.Log;

import com.gardanor.cmrg.carquiz.powerhl;

public final class PowerInterstitialCallback extends h5.j_2 {
    public final powerhl activity;
    public PowerInterstitialCallback(powerhl activity) {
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
        activity.interstitial = null;
        Log.d("TAG", "The ad was shown.");
        activity.loadAd();
    }
}
