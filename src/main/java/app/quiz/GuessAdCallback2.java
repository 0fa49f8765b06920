/*
 * Logs the ad's dismiss and failure events for guessthecar. In c it clears endInterstitialAd and
 * calls loadEndInterstitial, so a new ad is requested as soon as the current one is shown.
 */
package app.quiz;

import android.util.Log;

import com.gardanor.cmrg.carquiz.guessthecar;

public final class GuessAdCallback2 extends h5.j_2 {

    public final guessthecar guessActivity;

    public GuessAdCallback2(guessthecar guessthecar) {
        this.guessActivity = guessthecar;
    }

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
            guessthecar carQuiz = guessActivity;
            // Set the ad reference to null so you don't show the ad a second time.
            carQuiz.endInterstitialAd = null;
            Log.d("TAG", "The ad was shown.");
            carQuiz.loadEndInterstitial();
        }

}
