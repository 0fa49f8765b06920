/*
 * Click handler for PlayerCardFragment that plays the tap sound and hides endGameLayout with GONE.
 * It keeps no state of its own beyond the fragment reference.
 */
package app.quiz;

import android.view.View;

import com.gardanor.cmrg.carquiz.PlayerCardFragment;
import com.gardanor.cmrg.carquiz.R;

public final class HideViewClickListener implements View.OnClickListener {
    public final PlayerCardFragment challengeActivity;

    public HideViewClickListener(PlayerCardFragment playerCardFragment) {
        this.challengeActivity = playerCardFragment;
    }

    @Override
        public void onClick(View view) {
            PlayerCardFragment challenge7 = challengeActivity;
            challenge7.playTapSound(R.raw.tap);
            challenge7.endGameLayout.setVisibility(View.GONE);
        }
}
