/*
 * Switches the leaderboard to tab 2: it turns off the friends filter, highlights the tab, hides
 * the player list behind the progress layout and calls showEntriesSince with 30.
 */
package app.quiz;

import android.view.View;

import com.gardanor.cmrg.carquiz.LeaderboardFragment;
import com.gardanor.cmrg.carquiz.R;

public final class Mode2ClickListener implements View.OnClickListener {
   public final LeaderboardFragment infoFragment;

   public Mode2ClickListener(final LeaderboardFragment fragment) {
      this.infoFragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      this.infoFragment.playTapSound(R.raw.tap);
      this.infoFragment.friendsEnabled = Boolean.FALSE;
      this.infoFragment.highlightTab(2);
      // The list is made INVISIBLE rather than GONE, so it keeps its space in the layout while
      // loading.
      this.infoFragment.playerContainer.setVisibility(View.INVISIBLE);
      this.infoFragment.progressLayout.setVisibility(View.VISIBLE);
      this.infoFragment.showEntriesSince(30);
      this.infoFragment.initialFlag.booleanValue();
   }
}
