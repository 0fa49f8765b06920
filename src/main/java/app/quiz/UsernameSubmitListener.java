/*
 * Turns a search click into one result panel on the PlayWithFriendFragment. It reads the typed
 * name, hides the keyboard and swaps the info texts for a progress view. It then ends with a
 * self-search message, a not-found message, a found-player card or a database query. Every path
 * except the query hides progressLayout again before returning. The query path leaves progress
 * showing and hands the fragment to UserSearchListener.
 */
package app.quiz;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.gardanor.cmrg.carquiz.Friend;
import com.gardanor.cmrg.carquiz.PlayWithFriendFragment;
import com.gardanor.cmrg.carquiz.R;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Runs a username search from the search box. The checks go in order: the player's own name,
 * players blocked either way (b1, b2), a local match, and finally a database query.
 */
public final class UsernameSubmitListener implements View.OnClickListener {
    public final PlayWithFriendFragment fragment;

    public UsernameSubmitListener(PlayWithFriendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The text is read before focus is cleared, and it is used exactly as typed, with no
        // trimming.
        String username = fragment.searchEditText.getText().toString();
        fragment.searchEditText.clearFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) fragment.q().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // hideSoftInputFromWindow only needs a token from the same window, and here that is
            // the clicked view's token.
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        System.out.println("Username finished typing");
        // Info texts are hidden and progress is shown up front, and each later branch sets them
        // back as its result needs.
        fragment.infoTextsLayout.setVisibility(View.GONE);
        fragment.progressLayout.setVisibility(View.VISIBLE);
        // The local match is looked up now but used only after the self and blocked checks pass.
        Friend foundFriend = fragment.findFriendByUsername(username);
        System.out.println("Username " + username);
        // equals is exact and case-sensitive: with myUsername "Bob", typing "bob" or "Bob " skips
        // this branch.
        if (username.equals(fragment.myUsername)) {
            fragment.searchHintText1.setText(null);
            fragment.searchHintText2.setText(fragment.s(R.string.searchSelf));
            fragment.infoTextsLayout.setVisibility(View.VISIBLE);
            fragment.progressLayout.setVisibility(View.GONE);
            return;
        }

        // Players blocked either way (b1, b2) are searched together, and a name in either list
        // ends the search with the notfound1 and notfound2 texts.
        ArrayList<Friend> blockedPlayers = new ArrayList<>();
        // Both lists are copied into one, so a player in both lists is simply checked twice.
        blockedPlayers.addAll(fragment.blockedByMe);
        blockedPlayers.addAll(fragment.blockedMe);
        boolean blocked = false;
        Iterator<Friend> iterator = blockedPlayers.iterator();
        while (iterator.hasNext()) {
            Friend friend = iterator.next();
            // The first exact match stops the scan.
            if (friend.username.equals(username)) {
                blocked = true;
                break;
            }
        }

        if (blocked) {
            fragment.progressLayout.setVisibility(View.GONE);
            fragment.searchHintText1.setText(fragment.s(R.string.notfound1));
            fragment.searchHintText2.setText(fragment.s(R.string.notfound2));
            fragment.infoTextsLayout.setVisibility(View.VISIBLE);
            return;
        }

        // A local match is shown without any database call.
        if (foundFriend != null) {
            System.out.println("Username not null");
            fragment.foundUsernameText.setText(foundFriend.username);
            fragment.searchButton.setVisibility(View.GONE);
            fragment.progressLayout.setVisibility(View.GONE);
            fragment.foundPlayerLayout.setVisibility(View.VISIBLE);
            String picture = foundFriend.picture;
            // A missing picture, or one stored as the text "null", gets the default look.
            // Any other value must name a drawable in the app package.
            if (picture != null && !picture.equals("null")) {
                int pictureResourceId = fragment.r().getIdentifier(picture, "drawable", fragment.q().getPackageName());
                fragment.foundProfilePic.setBackground(fragment.r().getDrawable(pictureResourceId));
                // The foreground is cleared because the default branch below sets one. Without
                // this, a previous search's default icon would stay over the real picture.
                fragment.foundProfilePic.setForeground(null);
            } else {
                fragment.foundProfilePic.setBackground(fragment.r().getDrawable(R.drawable.white_round_achievement));
                fragment.foundProfilePic.setForeground(fragment.r().getDrawable(R.drawable.menu_profil));
            }

            fragment.foundPlayButton.setVisibility(View.VISIBLE);
            // Without an active game, gameStatus is never read, and the button offers a challenge.
            if (!foundFriend.hasActiveGame) {
                fragment.foundPlayButton.setBackground(t.a_2.getDrawable(fragment.foundPlayButton.getContext(), R.drawable.orange_circle_button_filled));
                fragment.foundPlayButton.setImageDrawable(t.a_2.getDrawable(fragment.foundPlayButton.getContext(), R.drawable.challenge));
                return;
            }
            // "p": invite pending, "a": game in progress
            if (foundFriend.gameStatus.equals("p")) {
                fragment.foundPlayButton.setBackground(t.a_2.getDrawable(fragment.foundPlayButton.getContext(), R.drawable.bright_circle_button));
                fragment.foundPlayButton.setImageDrawable(t.a_2.getDrawable(fragment.foundPlayButton.getContext(), R.drawable.invite_send));
                return;
            }
            if (foundFriend.gameStatus.equals("a")) {
                fragment.foundPlayButton.setBackground(t.a_2.getDrawable(fragment.foundPlayButton.getContext(), R.drawable.orange_outline_circle));
                fragment.foundPlayButton.setImageDrawable(t.a_2.getDrawable(fragment.foundPlayButton.getContext(), R.drawable.continue_game));
                return;
            }
            // Any other status with an active game gets the same challenge look as having no game.
            fragment.foundPlayButton.setBackground(t.a_2.getDrawable(fragment.foundPlayButton.getContext(), R.drawable.orange_circle_button_filled));
            fragment.foundPlayButton.setImageDrawable(t.a_2.getDrawable(fragment.foundPlayButton.getContext(), R.drawable.challenge));
            return;
        }

        System.out.println("Username not found in friends list, searching in database: " + username);
        // Only names not found locally reach the database. The query built from
        // usersReference.c("username").b(username) goes to a new UserSearchListener while the
        // progress view is still showing.
        fragment.usersReference.c("username").b(username).a(new UserSearchListener(fragment));
    }
}
