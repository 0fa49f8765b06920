/*
 * Moves the power highlight from its third view to its second and highlights powerHl1 and
 * powerHl2. After 3000 ms it hides all three power views, so the highlight stays up for about
 * three seconds.
 */
package app.quiz;

import android.os.Handler;
import android.view.View;

import com.gardanor.cmrg.carquiz.powerhl;

public final class DelayedPowerHlRunnable implements Runnable {

    public final powerhl powerHlActivity;

       public DelayedPowerHlRunnable(powerhl powerHl5) {
            powerHlActivity = powerHl5;
        }

        @Override
        public void run() {
            powerhl powerHl5 = powerHlActivity;
            powerHl5.powerViewThree.setVisibility(View.GONE);
            powerHl5.powerViewTwo.setVisibility(View.VISIBLE);
            powerHl5.showPowerHighlight(powerHl5.powerHl1, powerHl5.powerHl2);
            // The no-argument Handler binds to the calling thread's Looper, so run must execute on
            // a thread that has one, such as the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                            powerHlActivity.powerViewOne.setVisibility(View.GONE);
                            powerHlActivity.powerViewTwo.setVisibility(View.GONE);
                            powerHlActivity.powerViewThree.setVisibility(View.GONE);
                }}, 3000);
        }


}
