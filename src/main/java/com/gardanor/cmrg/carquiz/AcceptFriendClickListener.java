/*
 * Click handler that acts on the two mirrored entries under "friends", myUid/userId and
 * userId/myUid, for the clicked friend. It then sets the static friendsChanged flag and reloads
 * the list through the fragment.
 */
package com.gardanor.cmrg.carquiz;

import android.view.View;


public final class AcceptFriendClickListener implements View.OnClickListener {
   public final Friend friendEntry;
   public final FriendsAdapter friendsScreen;

   public AcceptFriendClickListener(FriendsAdapter friendsScreen, Friend friendEntry) {
      this.friendsScreen = friendsScreen;
      this.friendEntry = friendEntry;
   }

   @Override
   public final void onClick(View view) {
      // The adapter's listener must be a ManageFriendsFragment, or this cast throws.
      ManageFriendsFragment fragment = (ManageFriendsFragment)this.friendsScreen.listener;
      ba.g_2 friendsRef = ba.j_2.a().b("friends");
      ba.g_2 myFriendsRef = friendsRef.f(fragment.myUid);
      Friend friend = this.friendEntry;
      // remove the link in both directions
      myFriendsRef.f(friend.userId).j((Object)null);
      friendsRef.f(friend.userId).f(fragment.myUid).j((Object)null);
      ManageFriendsFragment.friendsChanged = true;
      fragment.loadFriends();
   }
}
