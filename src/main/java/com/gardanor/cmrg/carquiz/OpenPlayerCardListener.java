/*
 * Opens the player card for a request's Friend. It calls the fragment's friendSelectListener with
 * the Friend, null and the tag "MF"; the tap does nothing when no listener is set.
 */
package com.gardanor.cmrg.carquiz;

import android.view.View;

public final class OpenPlayerCardListener implements View.OnClickListener {

    public final FriendRequestAdapter adapter;
    public final Friend request;

    public OpenPlayerCardListener(FriendRequestAdapter adapter, Friend request) {
        this.adapter = adapter;
        this.request = request;
    }

    @Override
    public final void onClick(View v) {
        ManageFriendsFragment.FriendSelectListener listener = ((ManageFriendsFragment) this.adapter.listener).friendSelectListener;
        if (listener != null)
            listener.onGameChosen(request, null, "MF");
    }
}
