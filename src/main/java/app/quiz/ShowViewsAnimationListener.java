/*
 * Reveals the next car panel when the animation starts and, 200 ms after it ends, fills in the
 * name, image and power from the owner's next* fields as they are at that moment.
 */
package app.quiz;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;

import com.gardanor.cmrg.carquiz.R;
import com.gardanor.cmrg.carquiz.powerhl;

public final class ShowViewsAnimationListener implements Animation.AnimationListener {
    public final powerhl owner;

    public ShowViewsAnimationListener(powerhl owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                owner.rightNameText.setText(owner.nextName);
                owner.nextCarImage.setImageDrawable(owner.getResources().getDrawable(owner.nextCarImageId));
                // The power label is the number, a space, and the localized hp string.
                owner.rightPowerText.setText(owner.nextCarPower + " " + owner.getString(R.string.hp));
            }
        }, 200);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {}

    @Override
    public final void onAnimationStart(Animation animation) {
        // Made visible at the start so the panel is seen while the animation plays.
        owner.nextCarImage.setVisibility(View.VISIBLE);
        owner.nextCarPanel.setVisibility(View.VISIBLE);
    }
}
