/*
 * Ad callback for the logo quiz. a() and b() only log.
 */
package app.quiz;

import android.util.Log;

import com.gardanor.cmrg.carquiz.logoquiz;
import h5.j_2;

/** Full-screen content callback for the logo quiz ad. */
public final class LogoQuizAdCallback extends j_2 {
    public final logoquiz quiz;

    public LogoQuizAdCallback(logoquiz q) { this.quiz = q; }

    @Override
    public void a() { Log.d("TAG", "The ad was dismissed."); }

    @Override
    public void b() { Log.d("TAG", "The ad failed to show."); }

    @Override
    public void c() {
        // interstitialAd is cleared before afterAdShown runs, so that method sees no ad held.
        quiz.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
        quiz.afterAdShown();
    }
}
