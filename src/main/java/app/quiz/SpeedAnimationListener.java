/*
 * A speedhl animation listener. At start it shows the result icon and background. 200 ms after the
 * end it sets the answer text, the icon from resultIconRes and the score text as label plus score.
 * Repeats do nothing.
 */
package app.quiz;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;

import com.gardanor.cmrg.carquiz.speedhl;

public final class SpeedAnimationListener implements Animation.AnimationListener {
    public final speedhl activity;
    public SpeedAnimationListener(speedhl activity) {
        this.activity = activity;
    }
    @Override
    public final void onAnimationStart(Animation animation) {
        // Animation started
        activity.resultIcon.setVisibility(View.VISIBLE);
        activity.resultBackground.setVisibility(View.VISIBLE);
    }


    @Override
    public final void onAnimationEnd(Animation animation) {
        //Animation ended
        new Handler().postDelayed(new Runnable() {
            public final void run() {
                // The fields are read when this delayed task runs, so changes made during the 200
                // ms are what appear.
                activity.answerText.setText(activity.answer);
                activity.resultIcon.setImageDrawable(activity.getResources().getDrawable(activity.resultIconRes));
                activity.scoreText.setText(activity.scoreLabel + " " + activity.score);
            }
        }, 200);
    }


    @Override
    public final void onAnimationRepeat(Animation animation) {
        // Animation repeat
    }
}
