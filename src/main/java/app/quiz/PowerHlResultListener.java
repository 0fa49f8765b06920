package app.quiz;

import android.view.View;
import android.view.animation.Animation;

import com.gardanor.cmrg.carquiz.R;
import com.gardanor.cmrg.carquiz.powerhl;

/** AnimationListener that moves the right card's name, power and image to the left card and hides the result views. */
public final class PowerHlResultListener implements Animation.AnimationListener {
    public final powerhl quiz;

    public PowerHlResultListener(powerhl q) { this.quiz = q; }

    @Override public void onAnimationStart(Animation animation) { }
    @Override public void onAnimationRepeat(Animation animation) { }

    @Override
    public void onAnimationEnd(Animation animation) {
        powerhl q = quiz;
        // The right card's name, power and image move to the left card. The power uses the stored
        // rightPower number, e.g. 300 becomes "300 " plus the hp string.
        q.leftNameText.setText(q.rightNameText.getText().toString());
        q.leftPowerText.setText(q.rightPower + " " + q.getString(R.string.hp));
        q.leftCarImage.setImageDrawable(q.getResources().getDrawable(q.rightCarImageId));
        // INVISIBLE keeps the result views' layout space, unlike GONE.
        q.feedbackIcon.setVisibility(View.INVISIBLE);
        q.feedbackOverlay.setVisibility(View.INVISIBLE);
    }
}
