/*
 * Callback for the match screen's interstitial ad. Two of its hooks only log, while the hook that
 * logs the ad as shown drops that ad and asks the fragment to load a fresh one.
 */
package app.quiz;

import android.util.Log;

import com.gardanor.cmrg.carquiz.MultiplayerFragment;

public final class InterstitialCallback extends h5.j_2 {
   public final MultiplayerFragment matchFragment;

   public InterstitialCallback(MultiplayerFragment fragment) {
      this.matchFragment = fragment;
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
      // Clearing the field before reloading means the already-shown ad object is no longer held
      // while a new one is requested.
      this.matchFragment.interstitialAd = null;
      Log.d("TAG", "The ad was shown.");
      this.matchFragment.loadInterstitialAd();
   }
}
