/*
 * Opens a friend's player card from a list row by passing the row's friend, a null second argument
 * and the tag "PWF" to the fragment's friendActionListener. playListener must be a
 * PlayWithFriendFragment, and a null listener makes the click do nothing.
 */
package com.gardanor.cmrg.carquiz;

import android.view.View;

    public class PlayerCardOpenClickListener implements View.OnClickListener {

        private final FriendsAdapter2 adapter;
        private final Friend friend;

        public PlayerCardOpenClickListener(FriendsAdapter2 adapter, Friend friend) {
            this.adapter = adapter;
            this.friend = friend;
        }

        @Override
        public void onClick(View v) {

            PlayWithFriendFragment.FriendActionListener friendActionListener = ((PlayWithFriendFragment) adapter.playListener).friendActionListener;

            if (friendActionListener != null) {
                friendActionListener.onGameChosen(friend,null,"PWF");
            }
        }
    }
