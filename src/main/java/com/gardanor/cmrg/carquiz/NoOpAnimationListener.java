/*
 * Lets a caller set a listener that ignores every animation event, so the animation's own effect
 * is the only result.
 */
package com.gardanor.cmrg.carquiz;

import android.view.animation.Animation;

/** Animation listener with all 3 callbacks left no-op. */
public final class NoOpAnimationListener implements Animation.AnimationListener {
    @Override public final void onAnimationStart(Animation animation) {}
    @Override public final void onAnimationEnd(Animation animation) {}
    @Override public final void onAnimationRepeat(Animation animation) {}
}
