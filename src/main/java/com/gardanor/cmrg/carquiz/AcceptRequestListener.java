/*
 * Handles the accept button on one friend-request row. It reaches the hosting
 * ManageFriendsFragment through the adapter's host field and builds the status path under
 * "friends" both ways. It then shows the progress bar and reloads the friends list.
 */
package com.gardanor.cmrg.carquiz;

import android.view.View;

public final class AcceptRequestListener implements View.OnClickListener {

    public final FriendRequestAdapter adapter;
    public final Friend request;

    public AcceptRequestListener(FriendRequestAdapter adapter, Friend request) {
        this.adapter = adapter;
        this.request = request;
    }

    @Override
    public final void onClick(View v) {
        ManageFriendsFragment adapterHost = (ManageFriendsFragment) this.adapter.host;
        System.out.println("Accept " + request.username);
        ba.g_2 ref = ba.j_2.a().b("friends");
        // Both directions get "a": myUid then request.userId, and request.userId then myUid, so
        // each user's side holds the same status.
        ref.f(adapterHost.myUid).f(request.userId).f("status").j("a");
        ref.f(request.userId).f(adapterHost.myUid).f("status").j("a");
        // Add to friends list
        adapterHost.progressBarLayout.setVisibility(View.VISIBLE);
        ManageFriendsFragment.friendsChanged = true;
        adapterHost.loadFriends();
        // Remove from requests list
        MainActivity.requestBadgeCount--;
    }
}
