/*
 * Hides all three power highlight views of powerhl with GONE so they stop taking layout space;
 * this is the same three-view hide that DelayedPowerHlRunnable posts after its delay.
 */
package app.quiz;

import android.view.View;

import com.gardanor.cmrg.carquiz.powerhl;

public final class HidePowerHlViewsRunnable implements Runnable {

    public final powerhl powerHlActivity;
        
    public HidePowerHlViewsRunnable(powerhl powerHl7) {
        this.powerHlActivity = powerHl7;
    }
        
        @Override
        public void run() {
            powerhl powerHl7 = powerHlActivity;
            powerHl7.powerViewOne.setVisibility(View.GONE);
            powerHl7.powerViewTwo.setVisibility(View.GONE);
            powerHl7.powerViewThree.setVisibility(View.GONE);
        }

}
