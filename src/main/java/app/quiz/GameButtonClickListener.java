/*
 * Handles the confirm button on a player card's end-game notice. It plays the tap sound, then acts
 * on the owner's endGameType. Separately, if activeGame is set, it clears the game entries. The
 * notice layout is hidden in every case. All state it reads or changes lives on the
 * PlayerCardFragment it was built with.
 */
package app.quiz;

import android.view.View;

import com.gardanor.cmrg.carquiz.PlayerCardFragment;
import com.gardanor.cmrg.carquiz.R;

import ba.g_2;
import ba.j_2;

public final class GameButtonClickListener implements View.OnClickListener {
    public final PlayerCardFragment owner;

    public GameButtonClickListener(PlayerCardFragment playerCardFragment) {
        this.owner = playerCardFragment;
    }

    /**
     * endGameType picks one action: 0 removes the friend, 1 rejects the friend (r on this side, d on
     * the friend's), 2 writes status b1 on this side and b2 on the friend's.
     */
    @Override
    public final void onClick(View view) {
        PlayerCardFragment playerCardFragment = this.owner;
        playerCardFragment.playTapSound(R.raw.tap);
        if (playerCardFragment.endGameType == 0) {
            playerCardFragment.removeFriend();
        }
        if (playerCardFragment.endGameType == 1) {
            playerCardFragment.rejectFriend();
        }
        if (playerCardFragment.endGameType == 2) {
            // Both sides are written with mirrored arguments: this user's chain keyed by friendId
            // gets b1, and the friend's chain keyed by currentUserId gets b2.
            g_2 friendsRef = j_2.a().b("friends");
            f3.n.a(friendsRef.f(playerCardFragment.currentUserId), playerCardFragment.friendId, "status", "b1");
            f3.n.a(friendsRef.f(playerCardFragment.friendId), playerCardFragment.currentUserId, "status", "b2");
            playerCardFragment.buttonsLayout.setVisibility(View.INVISIBLE);
            // requestPending is set only in this branch, after the buttons are hidden.
            playerCardFragment.requestPending = true;
        }
        // This check is independent of endGameType, so a click on an active game runs both an
        // endGameType action and this cleanup.
        if (playerCardFragment.activeGame) {
            // j(null) is called on the same gameId under "games" and under each player's
            // activeGames, so all three paths are handled together.
            j_2.a().b("games").f(playerCardFragment.gameId).j(null);
            playerCardFragment.usersRef.f(playerCardFragment.currentUserId).f("activeGames").f(playerCardFragment.gameId).j(null);
            playerCardFragment.usersRef.f(playerCardFragment.friendId).f("activeGames").f(playerCardFragment.gameId).j(null);
            playerCardFragment.endGameLayout.setVisibility(View.GONE);
        }
        // Runs whether or not any branch above matched.
        playerCardFragment.endGameLayout.setVisibility(View.GONE);
    }
}
