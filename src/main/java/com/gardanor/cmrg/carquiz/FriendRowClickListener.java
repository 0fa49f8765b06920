package com.gardanor.cmrg.carquiz;

import android.view.View;

    public class FriendRowClickListener implements View.OnClickListener {
        private final FriendsAdapter2 adapter;
        private final Friend friend;

        public FriendRowClickListener(FriendsAdapter2 adapter, Friend friend) {
            this.adapter = adapter;
            this.friend = friend;
        }

        @Override
        public void onClick(View v) {
            // Call the listener method from the fragment to start the game with the selected friend
            System.out.println("Friend " + friend.username);
            ((PlayWithFriendFragment) adapter.listener).startOrAcceptGame(friend);

        }
    }
