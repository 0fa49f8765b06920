package app.quiz;

import android.view.View;

import com.gardanor.cmrg.carquiz.truefalse;

public final class HideTrueFalseViewsTask implements Runnable {
    public final truefalse activity;

    public HideTrueFalseViewsTask(truefalse trueFalseVar) {
        this.activity = trueFalseVar;
    }

    /**
     * Hides the XP banner and both its panels with GONE, freeing their layout space too.
     */
    @Override
    public final void run() {
        truefalse activity = this.activity;
        activity.xpLayout.setVisibility(View.GONE);
        activity.xpProgressLayout.setVisibility(View.GONE);
        activity.levelUpLayout.setVisibility(View.GONE);
    }
}
