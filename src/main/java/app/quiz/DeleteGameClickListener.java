/*
 * Deletes the active game shown in the friend dialog of the friends screen, then passes that
 * dialog to rejectFriend and hides the end-game panel.
 */
package app.quiz;

import android.view.View;

import com.gardanor.cmrg.carquiz.ManageFriendsFragment;
import com.gardanor.cmrg.carquiz.R;

public final class DeleteGameClickListener implements View.OnClickListener {
   public final ManageFriendsFragment gameFragment;

   public DeleteGameClickListener(final ManageFriendsFragment fragment) {
      this.gameFragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      this.gameFragment.playTapSound(R.raw.tap);
      // friendDialog supplies both the game id and the other player's userId; with no dialog open,
      // the tap only plays the sound.
      if (this.gameFragment.friendDialog != null) {
         // remove the game itself and its entry for both players
         ba.j_2.a().b("games").f(this.gameFragment.friendDialog.activeGameId).j(null);
         this.gameFragment.usersRef.f(this.gameFragment.myUid).f("activeGames").f(this.gameFragment.friendDialog.activeGameId).j(null);
         this.gameFragment.usersRef.f(this.gameFragment.friendDialog.userId).f("activeGames").f(this.gameFragment.friendDialog.activeGameId).j(null);
         this.gameFragment.rejectFriend(this.gameFragment.friendDialog);
         this.gameFragment.endGameLayout.setVisibility(View.GONE);
      }
   }
}
