/*
 * Hides the level-up panel, shows the XP progress panel and animates levelProgressBar toward the
 * activity's xp value. After 3000 ms it hides xpLayout, xpProgressLayout and levelUpLayout.
 */
package app.quiz;

import android.os.Handler;
import android.view.View;

import com.gardanor.cmrg.carquiz.guessthecar;

public final class GuessResultRunnable implements Runnable {
    public final guessthecar activity;

    public GuessResultRunnable(guessthecar activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Swaps the level-up popup for the XP bar and fills levelProgressBar up to xp.
        activity.levelUpLayout.setVisibility(View.GONE);
        activity.xpProgressLayout.setVisibility(View.VISIBLE);
        activity.animateXpBar(activity.levelProgressBar, activity.xp);

        // new Handler() with no arguments binds to the calling thread's Looper, so this must run
        // on a thread that has one. The 3000 ms delay is fixed and does not depend on how long the
        // bar animation takes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.xpLayout.setVisibility(View.GONE);
                activity.xpProgressLayout.setVisibility(View.GONE);
                activity.levelUpLayout.setVisibility(View.GONE);
            }
        }, 3000);
    }
}
