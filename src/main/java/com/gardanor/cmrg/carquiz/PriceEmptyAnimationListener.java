/*
 * Animation listener that ignores start, repeat and end, for price-screen animations that need no
 * response.
 */
package com.gardanor.cmrg.carquiz;

import android.view.animation.Animation;

public final class PriceEmptyAnimationListener implements Animation.AnimationListener {

    public final void onAnimationEnd(Animation animation) { }

    public final void onAnimationRepeat(Animation animation) { }

    public final void onAnimationStart(Animation animation) { }
}
