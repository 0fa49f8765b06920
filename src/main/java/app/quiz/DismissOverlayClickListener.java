/*
 * Closes the blocked overlay of ManageFriendsFragment: a click plays the tap sound and sets
 * blockedLayout to GONE, so it takes no layout space.
 */
package app.quiz;

import android.view.View;

import com.gardanor.cmrg.carquiz.ManageFriendsFragment;
import com.gardanor.cmrg.carquiz.R;

public final class DismissOverlayClickListener implements View.OnClickListener {

    public final ManageFriendsFragment screen;

    public DismissOverlayClickListener(ManageFriendsFragment f) { this.screen = f; }

    @Override
    public void onClick(View v) {
        screen.playTapSound(R.raw.tap);
        screen.blockedLayout.setVisibility(View.GONE);
    }
}
