package app.quiz;

import android.view.View;

import com.gardanor.cmrg.carquiz.LeaderboardFragment;

/**
 * Opens the player named in username3Text. Nothing happens if no entry matches or no listener is
 * attached.
 */
public final class RankClickListener implements View.OnClickListener {
    public final LeaderboardFragment fragment;
    public RankClickListener(LeaderboardFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View view) {
        PlayerInfo player = fragment.findEntryByUsername(fragment.username3Text.getText().toString());
        if (player != null && fragment.listener != null) {
            fragment.listener.onGameChosen(null, player, "LB");
        }
    }
}
