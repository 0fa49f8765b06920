/*
 * Prepares the question area when the show animation starts: the question text becomes visible and
 * the text field gets the grey_button_main background, while end and repeat do nothing.
 */
package app.quiz;

import android.view.View;
import android.view.animation.Animation;

import com.gardanor.cmrg.carquiz.R;
import com.gardanor.cmrg.carquiz.truefalse;

public final class TrueFalseShowAnimationListener implements Animation.AnimationListener {

    public final truefalse trueFalseScreen;

    public TrueFalseShowAnimationListener(truefalse trueFalseScreen) {
        this.trueFalseScreen = trueFalseScreen;
    }

    public final void onAnimationEnd(Animation animation) {
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
        // This runs at the start rather than the end, so the question is already visible during
        // the animation.
        trueFalseScreen.questionTextView.setVisibility(View.VISIBLE);
        trueFalseScreen.textFieldLayout.setBackground(trueFalseScreen.getResources().getDrawable(R.drawable.grey_button_main));
    }
}
