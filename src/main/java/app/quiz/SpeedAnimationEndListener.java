/*
 * Refreshes speedhl's question views when an animation ends. answerInput's text is copied to
 * answerText, counterText shows counterValue, a space and counterLabel, and carImage loads
 * carImageRes.
 */
package app.quiz;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.gardanor.cmrg.carquiz.speedhl;

import util.TextUtil;

public final class SpeedAnimationEndListener implements Animation.AnimationListener {
    public final speedhl speedActivity;

    public SpeedAnimationEndListener(speedhl speedHl) {
        this.speedActivity = speedHl;
    }

        @Override
        public void onAnimationEnd(Animation animation) {
            speedhl speedHl6 = speedActivity;
            speedHl6.answerText.setText(speedHl6.answerInput.getText().toString());
            TextView textView = speedHl6.counterText;
            TextUtil.appendAndSet(new StringBuilder().append(speedHl6.counterValue).append(" "), speedHl6.counterLabel, textView);
            speedHl6.carImage.setImageDrawable(speedHl6.getResources().getDrawable(speedHl6.carImageRes));
            speedHl6.backLayout.setVisibility(View.INVISIBLE);
            // INVISIBLE keeps the back and next layouts' space, so the surrounding layout does not
            // shift when they hide.
            speedHl6.nextLayout.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {}

        @Override
        public void onAnimationStart(Animation animation) {}
}
