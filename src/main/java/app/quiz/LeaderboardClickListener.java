/*
 * On click, finds the entry whose username matches username2Text. If one is found and a listener
 * is set, it is passed to onGameChosen with a null first argument and the "LB" tag.
 */
package app.quiz;

import android.view.View;

import com.gardanor.cmrg.carquiz.LeaderboardFragment;

public final class LeaderboardClickListener implements View.OnClickListener {
    public final LeaderboardFragment fragment;
    public LeaderboardClickListener(LeaderboardFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View view) {
        PlayerInfo player = fragment.findEntryByUsername(fragment.username2Text.getText().toString());
        if (player != null && fragment.listener != null) {
            fragment.listener.onGameChosen(null, player, "LB");
        }
    }
}
