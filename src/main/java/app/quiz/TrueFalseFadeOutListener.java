/*
 * Sets the truefalse pictureLayout to INVISIBLE when the animation ends, keeping its layout space.
 */
package app.quiz;

import android.view.View;
import android.view.animation.Animation;

import com.gardanor.cmrg.carquiz.truefalse;

/** Hides the fading text again when the animation ends. */
public final class TrueFalseFadeOutListener implements Animation.AnimationListener {
    public final truefalse screen;

    public TrueFalseFadeOutListener(truefalse q) { this.screen = q; }

    @Override public void onAnimationEnd(Animation animation) { screen.pictureLayout.setVisibility(View.INVISIBLE); }
    @Override public void onAnimationStart(Animation animation) { }
    @Override public void onAnimationRepeat(Animation animation) { }
}
