/*
 * Click handler that plays the tap sound, then uses searchOpen to choose: an open search is reset
 * and a closed one is shown.
 */
package app.quiz;

import android.view.View;

import com.gardanor.cmrg.carquiz.ManageFriendsFragment;
import com.gardanor.cmrg.carquiz.R;

public final class TapToggleListener implements View.OnClickListener {
    public final ManageFriendsFragment owner;

    public TapToggleListener(ManageFriendsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        ManageFriendsFragment fragment = owner;
        fragment.playTapSound(R.raw.tap);
        // searchOpen is read once before either call, so the choice reflects the state at the
        // moment of the tap.
        if (fragment.searchOpen) {
            fragment.resetSearch();
        } else {
            fragment.showSearch();
        }
    }
}
