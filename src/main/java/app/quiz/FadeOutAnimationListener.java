/*
 * Clears the answer feedback once its animation ends: the text becomes INVISIBLE and answered goes
 * back to 0, while start and repeat do nothing.
 */
package app.quiz;

import android.view.View;
import android.view.animation.Animation;

import com.gardanor.cmrg.carquiz.truefalse;

public final class FadeOutAnimationListener implements Animation.AnimationListener {

    public final truefalse trueFalseScreen;

    public FadeOutAnimationListener(truefalse trueFalseScreen) {
        this.trueFalseScreen = trueFalseScreen;
    }

    public final void onAnimationEnd(Animation animation) {
        // INVISIBLE rather than GONE keeps the text's space in the layout, so nothing around it
        // shifts.
        trueFalseScreen.answerFeedbackText.setVisibility(View.INVISIBLE);
        trueFalseScreen.answered = 0;
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
    }
}
