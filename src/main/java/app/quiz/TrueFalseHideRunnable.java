/*
 * Swaps truefalse's level-up panel for the XP progress panel and animates the level bar toward xp.
 * After 3000 ms it hides xpLayout, xpProgressLayout and levelUpLayout.
 */
package app.quiz;

import android.os.Handler;
import android.view.View;

import com.gardanor.cmrg.carquiz.truefalse;

public final class TrueFalseHideRunnable implements Runnable {
    public final truefalse activity;

    public TrueFalseHideRunnable(truefalse truefalse) {
        this.activity = truefalse;
    }

    @Override
    public final void run() {
        // The values 8 and 0 are View.GONE and View.VISIBLE, so this swaps the level-up panel for
        // the XP panel.
        this.activity.levelUpLayout.setVisibility(View.GONE);
        this.activity.xpProgressLayout.setVisibility(View.VISIBLE);
        this.activity.animateXpBar(this.activity.levelProgressBar, this.activity.xp);
        // The Handler binds to the calling thread's Looper. The delayed runnable reaches the
        // activity through the outer instance, so the activity stays referenced until the 3000 ms
        // pass.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                TrueFalseHideRunnable.this.activity.xpLayout.setVisibility(View.GONE);
                TrueFalseHideRunnable.this.activity.xpProgressLayout.setVisibility(View.GONE);
                TrueFalseHideRunnable.this.activity.levelUpLayout.setVisibility(View.GONE);
            }
        }, 3000);
    }
}
