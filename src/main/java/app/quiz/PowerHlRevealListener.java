/*
 * When the animation ends, shows the higher and lower buttons and hides the right power text. It
 * then fills the right name with nextName and nextCarImage with the drawable nextCarImageId.
 */
package app.quiz;

import android.view.View;
import android.view.animation.Animation;

import com.gardanor.cmrg.carquiz.powerhl;

/** AnimationListener that shows the buttons and the next car once the animation ends. */
public final class PowerHlRevealListener implements Animation.AnimationListener {
    public final powerhl quiz;

    public PowerHlRevealListener(powerhl q) { this.quiz = q; }

    @Override public void onAnimationStart(Animation animation) { }
    @Override public void onAnimationRepeat(Animation animation) { }

    @Override
    public void onAnimationEnd(Animation animation) {
        powerhl q = quiz;
        q.higherButton.setVisibility(View.VISIBLE);
        q.lowerButton.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the text's layout space, so the card does not shift.
        q.rightPowerText.setVisibility(View.INVISIBLE);
        q.rightNameText.setText(q.nextName);
        q.nextCarImage.setImageDrawable(q.getResources().getDrawable(q.nextCarImageId));
    }
}
