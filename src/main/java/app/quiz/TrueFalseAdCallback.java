package app.quiz;

import android.util.Log;
import android.view.View;

import com.gardanor.cmrg.carquiz.truefalse;

import h5.j_2;

public final class TrueFalseAdCallback extends j_2 {

    public final truefalse activity;

    public TrueFalseAdCallback(truefalse trueFalseVar) {
        this.activity = trueFalseVar;
    }

    @Override
    public final void a() {
        Log.d("TAG", "The ad was dismissed.");
    }

    @Override
    public final void b() {
        Log.d("TAG", "The ad failed to show.");
    }

    /**
     * Drops the shown ad so it is not reused, loads the next one, hides the continue buttons and
     * carries on the run.
     */
    @Override
    public final void c() {
        truefalse trueFalseVar = this.activity;
        trueFalseVar.mInterstitialAd = null;
        Log.d("TAG", "The ad was shown.");
        trueFalseVar.loadContinueAd();
        trueFalseVar.continueCoinsButton.setVisibility(View.GONE);
        trueFalseVar.continueWatchAdButton.setVisibility(View.GONE);
        trueFalseVar.endScreenLayout.setVisibility(View.VISIBLE);

        trueFalseVar.showEndScreen();
    }
}
