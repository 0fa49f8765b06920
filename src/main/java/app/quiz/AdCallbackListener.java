/*
 * Extends h5.j_2 for the interstitial held by a speedhl screen. a and b only log, while c clears
 * the screen's interstitial, pauses its music and swaps the loading view and ad slot for the game
 * layout.
 */
package app.quiz;

import android.util.Log;
import android.view.View;

import com.gardanor.cmrg.carquiz.speedhl;

public final class AdCallbackListener extends h5.j_2 {
    public final speedhl speedScreen;

    public AdCallbackListener(speedhl speedScreen) {
        super();
        this.speedScreen = speedScreen;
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
        // The reference is dropped first, and showAfterAd runs last, once the game layout is
        // visible.
        this.speedScreen.interstitial = null;
        Log.d("TAG", "The ad was shown.");
        this.speedScreen.pauseMusic();
        this.speedScreen.loadingView.setVisibility(View.GONE);
        this.speedScreen.adSlot.setVisibility(View.GONE);
        this.speedScreen.gameLayout.setVisibility(View.VISIBLE);
        this.speedScreen.showAfterAd();
    }
}
