/*
 * Starts a game of type "PWF" from the fragment's search result. A friend matching the shown
 * username takes priority; otherwise the selected player is passed to friendSelectListener.
 */
package app.quiz;

import android.view.View;

import com.gardanor.cmrg.carquiz.Friend;
import com.gardanor.cmrg.carquiz.ManageFriendsFragment;
import com.gardanor.cmrg.carquiz.R;

public final class GuessButtonClickListener implements View.OnClickListener {
    public final ManageFriendsFragment host;

    public GuessButtonClickListener(ManageFriendsFragment fragment) {
        this.host = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.host.playTapSound(R.raw.tap);
        Friend f = this.host.findFriend(this.host.foundUsername.getText().toString());
        if (f != null) {
            if (this.host.friendSelectListener != null) {
                this.host.friendSelectListener.onGameChosen(f, null, "PWF");
                return;
            }
            // A matched friend ends the click even when no listener is set, so selectedPlayer is
            // not tried in that case.
            return;
        }
        PlayerInfo p = this.host.selectedPlayer;
        if (p != null && this.host.friendSelectListener != null) {
            this.host.friendSelectListener.onGameChosen(null, p, "PWF");
        }
    }
}
