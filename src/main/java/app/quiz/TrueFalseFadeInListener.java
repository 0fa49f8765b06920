/*
 * Makes the truefalse pictureLayout visible as soon as the animation starts, so the fade is seen
 * from its first frame.
 */
package app.quiz;

import android.view.View;
import android.view.animation.Animation;

import com.gardanor.cmrg.carquiz.truefalse;

/** Shows the fading text when the animation starts. */
public final class TrueFalseFadeInListener implements Animation.AnimationListener {
    public final truefalse screen;

    public TrueFalseFadeInListener(truefalse q) { this.screen = q; }

    @Override public void onAnimationStart(Animation animation) { screen.pictureLayout.setVisibility(View.VISIBLE); }
    @Override public void onAnimationEnd(Animation animation) { }
    @Override public void onAnimationRepeat(Animation animation) { }
}
