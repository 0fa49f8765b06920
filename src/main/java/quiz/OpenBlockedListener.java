package quiz;

import android.view.View;

import com.gardanor.cmrg.carquiz.ManageFriendsFragment;
import com.gardanor.cmrg.carquiz.R;

/** Plays the tap sound, then shows the blocked-people overlay (DismissOverlayClickListener hides it). */
public final class OpenBlockedListener implements View.OnClickListener {
    public final ManageFriendsFragment screen;

    public OpenBlockedListener(ManageFriendsFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.playTapSound(R.raw.tap);
        screen.blockedLayout.setVisibility(View.VISIBLE);
    }
}
