package app.quiz;

import android.view.View;

import com.gardanor.cmrg.carquiz.LeaderboardFragment;
import com.gardanor.cmrg.carquiz.R;

/** Leaderboard back button: tap sound, then the host's back closes the board. */
public final class BackClickListener implements View.OnClickListener {
    public final LeaderboardFragment fragment;

    public BackClickListener(LeaderboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.playTapSound(R.raw.tap);
        fragment.l().onBackPressed();
    }
}
