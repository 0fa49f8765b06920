/*
 * Holds three handlers tied to MainActivity. a() logs a dismissal and opens nextActivityClass, and
 * b() only logs. c() logs a showing, clears adManager and loads another interstitial.
 */
package app.quiz;

import android.content.Intent;
import android.util.Log;

import com.gardanor.cmrg.carquiz.MainActivity;

public final class MainActivityAdCallback extends h5.j_2 {
    public final MainActivity activity;

    public MainActivityAdCallback(MainActivity mainActivity) {
        super();
        activity = mainActivity;
    }

    @Override
    public void a() {
        Log.d("TAG", "The ad was dismissed.");
        MainActivity mainActivity = activity;
        mainActivity.saveMode();
        mainActivity.startActivity(new Intent(mainActivity, mainActivity.nextActivityClass));
        // Passing 0 for both animations opens the next screen with no transition. saveMode runs
        // both before and after the launch.
        mainActivity.overridePendingTransition(0, 0);
        mainActivity.saveMode();
    }

    @Override
    public void b() {
        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public void c() {
        MainActivity mainActivity = activity;
        mainActivity.adManager = null;
        Log.d("TAG", "The ad was shown.");
        mainActivity.loadInterstitialAd();
    }
}
