/*
 * Click handler that plays the tap sound through the PlayWithFriendFragment and then calls
 * onBackPressed on the object returned by its l(), sound first.
 */
package app.quiz;

import android.view.View;

import com.gardanor.cmrg.carquiz.PlayWithFriendFragment;
import com.gardanor.cmrg.carquiz.R;

public final class BackPressListener implements View.OnClickListener {
    public final PlayWithFriendFragment navScreen;

    public BackPressListener(PlayWithFriendFragment navScreen) {
        this.navScreen = navScreen;
    }

    @Override
    public final void onClick(View view) {
        this.navScreen.playTapSound(R.raw.tap);
        this.navScreen.l().onBackPressed();
    }
}
