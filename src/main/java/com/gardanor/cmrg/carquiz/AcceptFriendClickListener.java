package com.gardanor.cmrg.carquiz;

import android.view.View;

import database.DataRef;
import database.Database;

public final class AcceptFriendClickListener implements View.OnClickListener {
   public final Friend friendEntry;
   public final FriendsAdapter friendsScreen;

   public AcceptFriendClickListener(FriendsAdapter friendsScreen, Friend friendEntry) {
      this.friendsScreen = friendsScreen;
      this.friendEntry = friendEntry;
   }

   @Override
   public final void onClick(View view) {
      // The adapter's listener must be a ManageFriendsFragment; any other type throws
      // ClassCastException.
      ManageFriendsFragment fragment = (ManageFriendsFragment)this.friendsScreen.listener;
      DataRef friendsRef = Database.getInstance().ref("friends");
      // myUid must be set; it keys both this user's list and the friend's entry.
      DataRef myFriendsRef = friendsRef.child(fragment.myUid);
      Friend friend = this.friendEntry;
      // remove the link in both directions
      myFriendsRef.child(friend.userId).setValue((Object)null);
      friendsRef.child(friend.userId).child(fragment.myUid).setValue((Object)null);
      // Flag is set before the list reloads.
      ManageFriendsFragment.friendsChanged = true;
      fragment.loadFriends();
   }
}
