/*
 * Toggles the search view of the play-with-friend screen on a tap: searchVisible decides whether
 * closeSearch or openSearch runs, so that flag has to match what is on screen.
 */
package app.quiz;

import android.view.View;

import com.gardanor.cmrg.carquiz.PlayWithFriendFragment;
import com.gardanor.cmrg.carquiz.R;

public final class ToggleTabClickListener implements View.OnClickListener {
   public final PlayWithFriendFragment shareFragment;

   public ToggleTabClickListener(PlayWithFriendFragment fragment) {
      this.shareFragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      this.shareFragment.playTapSound(R.raw.tap);
      if (this.shareFragment.searchVisible) {
         this.shareFragment.closeSearch();
      } else {
         this.shareFragment.openSearch();
      }

   }
}
