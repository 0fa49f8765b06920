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
        // Swaps the result popup for the XP popup and animates from previousXp to xp.
        activity.resultPopup.setVisibility(View.GONE);
        activity.xpPopup.setVisibility(View.VISIBLE);
        activity.animateXpBar(activity.previousXp, activity.xp);

        // Handler() binds to the calling thread's Looper, so this must run on a looper thread.
        // After 3000 ms everything is hidden.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.popupContainer.setVisibility(View.GONE);
                activity.xpPopup.setVisibility(View.GONE);
                activity.resultPopup.setVisibility(View.GONE);
            }
        }, 3000);
    }
}
