/*
 * Runs when the friend search is tapped. It reads the typed name, hides the keyboard, shows
 * progress and then resolves the name in order. The player's own name shows the searchSelf
 * message. A name in either block list shows notfound2. A name returned by findFriend fills the
 * found-player card with a computed level and picture. Any other name is looked up through
 * usersRef, and the result goes to UserSearchListener2.
 */
package app.quiz;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.gardanor.cmrg.carquiz.Friend;
import com.gardanor.cmrg.carquiz.ManageFriendsFragment;
import com.gardanor.cmrg.carquiz.R;

import java.util.ArrayList;
import java.util.List;

public final class UsernameSearchListener implements View.OnClickListener {
    public final ManageFriendsFragment fragment;

    public UsernameSearchListener(ManageFriendsFragment manageFriendsFragment) {
        this.fragment = manageFriendsFragment;
    }

    @Override
    public final void onClick(View view) {
        String username = this.fragment.searchEditText.getText().toString();
        this.fragment.searchEditText.clearFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) this.fragment.q().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // Uses the tapped view's window token to close the keyboard.
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        System.out.println("Username finished typing");
        this.fragment.addFriendsText.setVisibility(View.INVISIBLE);
        this.fragment.addFriendProgressLayout.setVisibility(View.VISIBLE);
        // Called for every search, even when the self or blocked checks return before its result
        // is used.
        Friend findFriend = this.fragment.findFriend(username);
        System.out.println("Username " + username);
        // String.equals makes this an exact, case-sensitive match. The same holds for the
        // block-list comparison below.
        if (username.equals(this.fragment.myUsername)) {
            this.fragment.addFriendsText.setText(this.fragment.s(R.string.searchSelf));
            this.fragment.addFriendsText.setVisibility(View.VISIBLE);
            this.fragment.addFriendProgressLayout.setVisibility(View.GONE);
            return;
        }
        // Merged only for this lookup. A match in either list gives the same notfound2 message.
        List<Friend> blockedPlayers = new ArrayList<>();
        blockedPlayers.addAll(this.fragment.blockedByMe);
        blockedPlayers.addAll(this.fragment.blockedMe);
        boolean blocked = false;
        // Names already in blockedByMe or blockedMe are not offered again.
        for (Friend friend : blockedPlayers) {
            if (friend.username.equals(username)) {
                blocked = true;
                break;
            }
        }
        if (blocked) {
            this.fragment.addFriendsText.setText(this.fragment.s(R.string.notfound2));
            this.fragment.addFriendsText.setVisibility(View.VISIBLE);
            this.fragment.addFriendProgressLayout.setVisibility(View.GONE);
            return;
        } else if (findFriend != null) {
            System.out.println("Username not null");
            this.fragment.foundUsername.setText(findFriend.username);
            this.fragment.searchButton.setVisibility(View.GONE);
            this.fragment.addFriendProgressLayout.setVisibility(View.GONE);
            int level = 0;
            int xp = findFriend.xp;
            int levelXp = 100;
            // Each level needs 100 XP more than the one before it.
            while (xp >= levelXp) {
                xp -= levelXp;
                level++;
                levelXp = (level * 100) + 100;
            }
            this.fragment.friendLevelText.setText("LVL " + level);
            this.fragment.foundPlayerLayout.setVisibility(View.VISIBLE);
            String picture = findFriend.picture;
            // A missing picture or the literal string "null" marks a player without a picture. Any
            // other value is looked up as a drawable resource name.
            if (picture != null && !picture.equals("null")) {
                // getIdentifier returns 0 for an unknown name, and getDrawable(0) throws
                // Resources.NotFoundException, so the stored picture must match a drawable name.
                int identifier = this.fragment.r().getIdentifier(picture, "drawable", this.fragment.q().getPackageName());
                this.fragment.foundProfilePic.setBackground(this.fragment.r().getDrawable(identifier));
                // Clears the placeholder foreground that an earlier no-picture result may have
                // left on this view.
                this.fragment.foundProfilePic.setForeground(null);
            } else {
                this.fragment.foundProfilePic.setBackground(this.fragment.r().getDrawable(R.drawable.white_round_achievement));
                this.fragment.foundProfilePic.setForeground(this.fragment.r().getDrawable(R.drawable.menu_profil));
            }
            this.fragment.friendLevelText.setVisibility(View.VISIBLE);
            return;
        } else {
            System.out.println("Username not found in friends list, searching in database: " + username);
            // The progress layout stays visible on this path. UserSearchListener2 receives the
            // result of the lookup keyed on "username" with the typed value.
            this.fragment.usersRef.c("username").b(username).a(new UserSearchListener2(this.fragment));
            return;
        }
    }
}
