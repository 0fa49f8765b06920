package app.quiz;

import com.gardanor.cmrg.carquiz.truefalse;

public final class HideTrueFalseViewsTask implements Runnable {
    public final truefalse activity;

    public HideTrueFalseViewsTask(truefalse trueFalseVar) {
        this.activity = trueFalseVar;
    }

    /**
     * Hides all three hint views with GONE, freeing their layout space too.
     */
    @Override
    public final void run() {
        truefalse activity = this.activity;
        activity.hintView1.setVisibility(8);
        activity.hintView2.setVisibility(8);
        activity.hintView3.setVisibility(8);
    }
}
