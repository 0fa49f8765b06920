/*
 * Plays the tap sound and reports a game status to the fragment's gameStatusListener. When the
 * static sentinelFlagOne is set it reports 2 once and clears the flag, so later taps report 1;
 * otherwise it reports 1.
 */
package com.gardanor.cmrg.carquiz;

import android.view.View;

    public class FriendsToggleClickListener implements View.OnClickListener {

        private final PlayWithFriendFragment fragment;

        public FriendsToggleClickListener(PlayWithFriendFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            fragment.playTapSound(R.raw.tap);
            if(PlayWithFriendFragment.sentinelFlagOne) {  // If sentinelFlag is true
                fragment.gameStatusListener.onGameStatus(2);  // Call the function when true
                PlayWithFriendFragment.sentinelFlagOne = false;  // Reset the flag
            } else {
                fragment.gameStatusListener.onGameStatus(1);
            }
        }
    }
