/*
 * Animation listener that does nothing on start, repeat or end, for animations whose progress
 * needs no response.
 */
package com.gardanor.cmrg.carquiz;

import android.view.animation.Animation;

public final class EmptyAnimationListener implements Animation.AnimationListener {

    public EmptyAnimationListener() { }

    public final void onAnimationEnd(Animation animation) { }

    public final void onAnimationRepeat(Animation animation) { }

    public final void onAnimationStart(Animation animation) { }
}
