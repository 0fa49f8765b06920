/*
 * Despite its name, acts only when the animation ends. It shows stepOneLayout and stepTwoLayout,
 * hides stepThreeView while keeping its space, sets stepText to stepLabel and loads stepImageRes
 * into stepImage. Start and repeat events are ignored.
 */
package app.quiz;

import android.view.View;
import android.view.animation.Animation;

import com.gardanor.cmrg.carquiz.speedhl;

public final class SpeedAnimationStartListener implements Animation.AnimationListener {

    public final speedhl speedActivity;
    
    public SpeedAnimationStartListener(speedhl speed) {
        this.speedActivity = speed;
    }
        
        
        @Override
        public void onAnimationStart(Animation animation) {}

        @Override
        public void onAnimationEnd(Animation animation) {
            
            speedhl speedHl5 = speedActivity;
            
            speedHl5.stepOneLayout.setVisibility(View.VISIBLE);
            speedHl5.stepTwoLayout.setVisibility(View.VISIBLE);
            speedHl5.stepThreeView.setVisibility(View.INVISIBLE);
            speedHl5.stepText.setText(speedHl5.stepLabel);
            speedHl5.stepImage.setImageDrawable(speedHl5.getResources().getDrawable(speedHl5.stepImageRes));
            
            
        }

        @Override
        public void onAnimationRepeat(Animation animation) {}

}
