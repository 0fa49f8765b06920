/*
 * Shows MainActivity's animatedLayout and starts the caller's animation on it, then makes
 * shareButton clickable again with the filled orange background. It changes views, so it must run
 * on the UI thread.
 */
package app.quiz;

import android.view.View;
import android.view.animation.Animation;

import com.gardanor.cmrg.carquiz.MainActivity;
import com.gardanor.cmrg.carquiz.R;

import ui.Backgrounds;

public final class ShowButtonRunnable implements Runnable {

    public final MainActivity mainActivity;

    public final Animation buttonAnimation;

    public ShowButtonRunnable(MainActivity mainActivity, Animation animation) {
        this.mainActivity = mainActivity;
        this.buttonAnimation = animation;
    }

        @Override
        public void run() {
            MainActivity mainActivity3 = mainActivity;
            mainActivity3.animatedLayout.setVisibility(View.VISIBLE);
            mainActivity3.animatedLayout.startAnimation(buttonAnimation);
            mainActivity3.shareButton.setClickable(true);
            Backgrounds.apply(mainActivity3, R.drawable.orange_circle_button_filled, mainActivity3.shareButton);
        }

}
