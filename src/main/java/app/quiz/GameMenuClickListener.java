/*
 * On a tap in the play-with-friend screen, plays the tap sound and always opens the search view;
 * ToggleTabClickListener is the variant that can also close it.
 */
package app.quiz;

import android.view.View;

import com.gardanor.cmrg.carquiz.PlayWithFriendFragment;
import com.gardanor.cmrg.carquiz.R;

public final class GameMenuClickListener implements View.OnClickListener {
   public final PlayWithFriendFragment shareFragment;

   public GameMenuClickListener(final PlayWithFriendFragment fragment) {
      this.shareFragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      this.shareFragment.playTapSound(R.raw.tap);
      this.shareFragment.openSearch();
   }
}
