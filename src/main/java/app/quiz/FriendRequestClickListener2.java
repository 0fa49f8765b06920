/*
 * Handles the friend-request button. When myEmail is set, it writes a status for each side of the
 * pair under the "friends" node and passes the target's "users" entry to a with FcmTokenListener2.
 * It then switches the screen to its progress layout, resets the search and reloads the friend
 * list. If myEmail is null, the tap only plays the sound.
 */
package app.quiz;

import android.view.View;

import com.gardanor.cmrg.carquiz.Friend;
import com.gardanor.cmrg.carquiz.ManageFriendsFragment;
import com.gardanor.cmrg.carquiz.R;

import java.util.Iterator;


public final class FriendRequestClickListener2 implements View.OnClickListener {
    public final ManageFriendsFragment friendsActivity;

    public FriendRequestClickListener2(ManageFriendsFragment friendsFragment) {
        this.friendsActivity = friendsFragment;
    }

    @Override
    public final void onClick(View view) {
        ManageFriendsFragment friendsActivity5 = friendsActivity;
        friendsActivity5.playTapSound(R.raw.tap);
        if (friendsActivity5.myEmail != null) {
            ba.g_2 friendReference = ba.j_2.a().b("friends");
            String str = friendsActivity5.myEmail;
            // The scan covers the whole requestList without stopping early; isRequest becomes true
            // if any Friend's userId equals myEmail.
            Iterator<Friend> it = friendsActivity5.requestList.iterator();
            boolean isRequest = false;
            while (it.hasNext()) {
                if (it.next().userId.equals(str)) {
                    isRequest = true;
                }
            }
            // With a matching request, both sides get status "a". Otherwise myUid's side gets "rs"
            // and the other side gets "rr", the same three codes FriendStatusListener checks.
            if (isRequest) {
                f3.n.a(friendReference.f(friendsActivity5.myUid), friendsActivity5.myEmail, "status", "a");
                f3.n.a(friendReference.f(friendsActivity5.myEmail), friendsActivity5.myUid, "status", "a");
            } else {
                f3.n.a(friendReference.f(friendsActivity5.myUid), friendsActivity5.myEmail, "status", "rs");
                f3.n.a(friendReference.f(friendsActivity5.myEmail), friendsActivity5.myUid, "status", "rr");
            }
            String friendId6 = friendsActivity5.myEmail;
            System.out.println("FCM Friend Request Sent 1");
            ba.j_2.a().b("users").f(friendId6).a(new FcmTokenListener2(friendsActivity5));
            friendsActivity5.addFriendsLayout.setVisibility(View.GONE);
            friendsActivity5.progressBarLayout.setVisibility(View.VISIBLE);
            friendsActivity5.foundPlayerShown = true;
            // friendsChanged is static, so every ManageFriendsFragment instance sees this flag.
            ManageFriendsFragment.friendsChanged = true;
            friendsActivity5.resetSearch();
            friendsActivity5.loadFriends();
        }
    }
}
