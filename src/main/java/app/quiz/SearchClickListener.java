/*
 * Finds the leaderboard entry whose username matches username1Text. If one exists and a listener
 * is attached, it calls onGameChosen with a null first argument, the entry and the string "LB";
 * otherwise the click does nothing.
 */
package app.quiz;

import android.view.View;

import com.gardanor.cmrg.carquiz.LeaderboardFragment;

public final class SearchClickListener implements View.OnClickListener {
    public final LeaderboardFragment searchActivity;

    public SearchClickListener(LeaderboardFragment leaderboardFragment) {
        this.searchActivity = leaderboardFragment;
    }

    @Override
        public void onClick(View v) {


            LeaderboardFragment search3 = searchActivity;

            PlayerInfo entry = search3.findEntryByUsername(search3.username1Text.getText().toString());
            if (entry != null) {
                LeaderboardFragment.ItemActionListener itemActionListener = search3.listener;
                if (itemActionListener != null) {
                    itemActionListener.onGameChosen(null, entry, "LB");
                }
            }
        }

}
