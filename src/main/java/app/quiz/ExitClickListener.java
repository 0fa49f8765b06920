/*
 * On click, plays the tap sound and hides the blocked and end-game layouts. Only after that does
 * it trigger the host activity's back navigation, so both layouts are gone before leaving.
 */
package app.quiz;

import android.view.View;

import com.gardanor.cmrg.carquiz.ManageFriendsFragment;
import com.gardanor.cmrg.carquiz.R;

public final class ExitClickListener implements View.OnClickListener {
    public final ManageFriendsFragment fragment;
    public ExitClickListener(ManageFriendsFragment fragment) {
        this.fragment = fragment;
    }
    // PLAY TAP SOUND
    @Override
    public final void onClick(View v) {
        fragment.playTapSound(R.raw.tap);
        fragment.blockedLayout.setVisibility(View.GONE);
        fragment.endGameLayout.setVisibility(View.GONE);
        //BACK
        fragment.getActivity().onBackPressed();
    }
}
