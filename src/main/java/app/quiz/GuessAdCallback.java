/*
 * Callback for the guess screen's continue interstitial. Overrides a and b only log. Override c
 * discards the shown ad reference and requests a fresh one. It then swaps the continue buttons for
 * the end screen and calls showEndScreen.
 */
package app.quiz;

import android.util.Log;
import android.view.View;

import com.gardanor.cmrg.carquiz.guessthecar;

import h5.j_2;

public final class GuessAdCallback extends j_2 {

    public final guessthecar activity;

    public GuessAdCallback(guessthecar guessthecarVar) {
        this.activity = guessthecarVar;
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

        guessthecar guessthecarVar = this.activity;

        // Cleared before loadContinueInterstitial runs, so the old reference is gone when the new
        // request starts.
        guessthecarVar.continueInterstitialAd = null;
        Log.d("TAG", "The ad was shown.");

        guessthecarVar.loadContinueInterstitial();

        guessthecarVar.continueCoinsButton.setVisibility(View.GONE);
        guessthecarVar.continueWatchAdButton.setVisibility(View.GONE);
        guessthecarVar.endScreenLayout.setVisibility(View.VISIBLE);

        guessthecarVar.showEndScreen();
    }
}
