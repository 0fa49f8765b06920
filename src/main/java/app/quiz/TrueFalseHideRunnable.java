package app.quiz;

import android.os.Handler;

import com.gardanor.cmrg.carquiz.truefalse;

public final class TrueFalseHideRunnable implements Runnable {
    public final truefalse activity;

    public TrueFalseHideRunnable(truefalse truefalse) {
        this.activity = truefalse;
    }

    @Override
    public final void run() {
        // The values 8 and 0 are View.GONE and View.VISIBLE, so this swaps the result popup for
        // the XP popup.
        this.activity.resultPopup.setVisibility(8);
        this.activity.xpPopup.setVisibility(0);
        this.activity.animateXpBar(this.activity.previousXp, this.activity.xp);
        // Handler() needs the current thread's Looper. After 3000 ms the container and both popups
        // are hidden.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                TrueFalseHideRunnable.this.activity.popupContainer.setVisibility(8);
                TrueFalseHideRunnable.this.activity.xpPopup.setVisibility(8);
                TrueFalseHideRunnable.this.activity.resultPopup.setVisibility(8);
            }
        }, 3000);
    }
}
