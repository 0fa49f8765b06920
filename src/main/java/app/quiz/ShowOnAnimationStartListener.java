/*
 * Reveals the logoquiz's animatedView only when the attached animation actually starts, so a
 * delayed start keeps the view hidden until then. The end and repeat callbacks do nothing.
 */
package app.quiz;

import android.view.View;
import android.view.animation.Animation;

import com.gardanor.cmrg.carquiz.logoquiz;

public final class ShowOnAnimationStartListener implements Animation.AnimationListener {
    public final logoquiz quiz;

    public ShowOnAnimationStartListener(logoquiz quiz) {
        this.quiz = quiz;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        quiz.animatedView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
