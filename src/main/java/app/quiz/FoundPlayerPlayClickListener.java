package app.quiz;

import android.view.View;

import com.gardanor.cmrg.carquiz.Friend;
import com.gardanor.cmrg.carquiz.PlayWithFriendFragment;
import com.gardanor.cmrg.carquiz.R;

/** Play button of a found player: shown only for a friend, it starts or accepts a game with them. */
public final class FoundPlayerPlayClickListener implements View.OnClickListener {
    public final PlayWithFriendFragment screen;

    public FoundPlayerPlayClickListener(PlayWithFriendFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.playTapSound(R.raw.tap);
        Friend friend = screen.findFriendByUsername(screen.foundUsernameText.getText().toString());
        if (friend != null) screen.startOrAcceptGame(friend);
    }
}
