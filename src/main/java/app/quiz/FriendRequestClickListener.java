/*
 * Sends or accepts a friend request for the last searched user when tapped. If that id already
 * appears in requestsList, both users' entries under "friends" get status "a"; otherwise the own
 * side gets "rs" and the target side "rr". Either way an FCM notification that names the own
 * username goes to the target, and the screen closes the search and reloads the friends list.
 */
package app.quiz;

import android.view.View;

import com.gardanor.cmrg.carquiz.Friend;
import com.gardanor.cmrg.carquiz.PlayWithFriendFragment;
import com.gardanor.cmrg.carquiz.R;


public final class FriendRequestClickListener implements View.OnClickListener {

    public final PlayWithFriendFragment friendsScreen;

    public FriendRequestClickListener(PlayWithFriendFragment friendsScreen) {
        this.friendsScreen = friendsScreen;
    }

    @Override
    public final void onClick(View v) {
        friendsScreen.playTapSound(R.raw.tap);
        // With no searched user the tap only plays the sound; nothing is written or sent.
        if (friendsScreen.lastSearchName != null) {
            ba.g_2 friendsRef = ba.j_2.a().b("friends");
            String targetUserId = friendsScreen.lastSearchName;

            // Request zaten var mı kontrol et
            boolean isExistingRequest = false;
            // Linear scan in which the first entry whose userId matches the target decides the
            // accept path.
            for (Friend req : friendsScreen.requestsList) {
                if (req.userId.equals(targetUserId)) {
                    isExistingRequest = true;
                    break;
                }
            }

            if (isExistingRequest) {
                // Eğer request zaten varsa accept et
                f3.n.a(friendsRef.f(friendsScreen.myUid), friendsScreen.lastSearchName, "status", "a");
                f3.n.a(friendsRef.f(friendsScreen.lastSearchName), friendsScreen.myUid, "status", "a");
            } else {
                // Yeni friend request gönder
                f3.n.a(friendsRef.f(friendsScreen.myUid), friendsScreen.lastSearchName, "status", "rs");
                // Each pair of calls mirrors the entry: the own uid node is keyed by the target,
                // and the target's node is keyed by the own uid.
                f3.n.a(friendsRef.f(friendsScreen.lastSearchName), friendsScreen.myUid, "status", "rr");
            }

            // FCM notification gönder
            String title = friendsScreen.s(R.string.friend_request_title);
            String message = friendsScreen.s(R.string.friend_request_body) + " " + friendsScreen.myUsername;
            friendsScreen.sendFcmNotification(friendsScreen.lastSearchName, title, message);
            System.out.println("FCM Friend Request Sent");

            // UI güncelle
            friendsScreen.progressLayout.setVisibility(View.VISIBLE);
            friendsScreen.sentinelFlagOne = true;
            friendsScreen.searchPending = true;
            friendsScreen.closeSearch();
            friendsScreen.loadFriends();
        }
    }
}
