/*
 * Forwards a click on one friend row to the fragment's friend selection listener.
 */
package com.gardanor.cmrg.carquiz;

import android.view.View;

public final class FriendRowClickListener2 implements View.OnClickListener {
    public final FriendsAdapter3 adapter;
    public final Friend friend;

    public FriendRowClickListener2(FriendsAdapter3 adapter, Friend friend) {
        this.adapter = adapter;
        this.friend = friend;
    }

    @Override
    public final void onClick(View v) {
        // The cast assumes the adapter's listener is a ManageFriendsFragment; the listener is null
        // when the host context does not implement FriendSelectListener, and then the click does
        // nothing.
        ManageFriendsFragment.FriendSelectListener listener = ((ManageFriendsFragment) this.adapter.listener).friendSelectListener;
        if (listener != null) {
            listener.onGameChosen(this.friend, null, "MF");
        }
    }
}
