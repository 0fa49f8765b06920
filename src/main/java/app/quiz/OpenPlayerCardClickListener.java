package app.quiz;

import android.view.View;

import com.gardanor.cmrg.carquiz.Friend;
import com.gardanor.cmrg.carquiz.PlayWithFriendFragment;
import com.gardanor.cmrg.carquiz.R;

/** Opens the player card of the found player: the friend of that name, else the player the search found. */
public final class OpenPlayerCardClickListener implements View.OnClickListener {
    public final PlayWithFriendFragment screen;

    public OpenPlayerCardClickListener(PlayWithFriendFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.playTapSound(R.raw.tap);
        Friend friend = screen.findFriendByUsername(screen.foundUsernameText.getText().toString());
        if (screen.friendActionListener == null || friend == null && screen.foundPlayer == null) return;
        screen.friendActionListener.onGameChosen(friend, friend == null ? screen.foundPlayer : null, "PWF");
    }
}
