/*
 * On a tap, reads the listener from the adapter's host fragment at that moment and, if one is set,
 * passes it this row's player with a null first argument and the source tag "LB"; with no listener
 * the tap is ignored.
 */
package com.gardanor.cmrg.carquiz;

import android.view.View;

import app.quiz.PlayerInfo;

public final class LeaderboardClickListener implements View.OnClickListener {
    // Forwards a tap on a leaderboard entry to the fragment's listener
    public final LeaderboardAdapter adapter;
    public final PlayerInfo player;

    public LeaderboardClickListener(LeaderboardAdapter adapter, PlayerInfo player) {
        this.adapter = adapter;
        this.player = player;
    }

    @Override
    public final void onClick(View view) {
        LeaderboardFragment.ItemActionListener listener = ((LeaderboardFragment) adapter.host).listener;
        if (listener != null) {
            listener.onGameChosen(null, player, "LB");
        }
    }
}
