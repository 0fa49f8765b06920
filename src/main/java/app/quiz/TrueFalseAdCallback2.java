package app.quiz;

import android.util.Log;

import com.gardanor.cmrg.carquiz.truefalse;

public final class TrueFalseAdCallback2 extends h5.j_2 {
    public final truefalse trueFalseActivity;

    public TrueFalseAdCallback2(truefalse trueFalse) {
        this.trueFalseActivity = trueFalse;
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
            truefalse trueFalse = trueFalseActivity;
            // Set the ad reference to null so you don't show the ad a second time.
            trueFalse.endAd = null;
            Log.d("TAG", "The ad was shown.");
            trueFalse.loadEndAd();
        }

}
