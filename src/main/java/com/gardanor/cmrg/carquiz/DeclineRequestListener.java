/*
 * Handles the decline button on one friend-request row. It reaches ManageFriendsFragment through
 * the adapter's selectedRequest field, so that field must hold the fragment.
 */
package com.gardanor.cmrg.carquiz;

import android.view.View;

public final class DeclineRequestListener implements View.OnClickListener {

    public final FriendRequestAdapter adapter;
    public final Friend request;

    public DeclineRequestListener(FriendRequestAdapter adapter, Friend request) {
        this.adapter = adapter;
        this.request = request;
    }

    @Override
    public final void onClick(View v) {
        ManageFriendsFragment adapterHost = (ManageFriendsFragment) this.adapter.selectedRequest;
        System.out.println("Decline " + request.username);
        // A request with an active game is not rejected here: the Friend is parked in friendDialog
        // and the end-game layout is shown instead. Otherwise rejectFriend runs at once. The badge
        // count drops in both cases.
        if (request.hasActiveGame) {
            adapterHost.friendDialog = request;
            adapterHost.endGameLayout.setVisibility(View.VISIBLE);
        } else {
            adapterHost.rejectFriend(request);
        }
        MainActivity.requestBadgeCount--;
    }
}
