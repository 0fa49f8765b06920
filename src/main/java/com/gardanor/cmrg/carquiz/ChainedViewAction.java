/*
 * Runs two counter animations one after the other and then notifies the caller. When onDone fires,
 * animateCounter runs firstCount on counterView, and that run's listener then animates secondCount
 * on nextCounterView with onFinished, so onFinished is reached only after both have ended.
 */
package com.gardanor.cmrg.carquiz;

import android.widget.TextView;

public final class ChainedViewAction implements MainActivity.AnimationDoneListener {
    public final MainActivity activity;
    public final int firstCount;
    public final int secondCount;
    public final MainActivity.AnimationDoneListener onFinished;

    public ChainedViewAction(MainActivity activity, int firstCount, int secondCount, MainActivity.AnimationDoneListener onFinished) {
        this.activity = activity;
        this.firstCount = firstCount;
        this.secondCount = secondCount;
        this.onFinished = onFinished;
    }

    public final void onDone() {
        MainActivity main = activity;
        TextView view = main.counterView;
        // Once the first counter is done, animate the second one
        MainActivity.AnimationDoneListener next = new MainActivity.AnimationDoneListener() {
            public final void onDone() {
                MainActivity target = activity;
                target.animateCounter(secondCount, target.nextCounterView, onFinished);
            }
        };
        // Passing next here, rather than onFinished, is what keeps the second counter from
        // starting before the first has ended.
        main.animateCounter(firstCount, view, next);
    }
}
