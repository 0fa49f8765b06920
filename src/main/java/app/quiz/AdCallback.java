/*
 * Ad callbacks for the speedhl screen: a and b only log, while c clears the screen's stored
 * interstitial and asks it to load another.
 */
package app.quiz;

import android.util.Log;

import com.gardanor.cmrg.carquiz.speedhl;

import h5.j_2;

public final class AdCallback extends j_2 {

    public final speedhl speedScreen;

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
        speedhl speedScreen = this.speedScreen;
        // The field is cleared before loadInterstitialAd is called, so the used ad is no longer
        // held when that call starts.
        speedScreen.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");

        speedScreen.loadInterstitialAd();
    }

    public AdCallback(speedhl speedScreen) {
        super();
        this.speedScreen = speedScreen;
    }
}
