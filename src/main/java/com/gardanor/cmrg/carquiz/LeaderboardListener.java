/*
 * Binds the finished leaderboard list: a LeaderboardAdapter over the result goes into
 * lb_recycler_view, found in fragment.J, with a vertical linear layout, and the progress layout is
 * hidden.
 */
package com.gardanor.cmrg.carquiz;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quiz.PlayerInfo;

import java.util.List;

public final class LeaderboardListener implements LeaderboardFragment.ListCallback {
    public final LeaderboardFragment fragment;

    public LeaderboardListener(LeaderboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(List<PlayerInfo> result) {
        LeaderboardFragment fragment = this.fragment;
        LeaderboardAdapter adapter = new LeaderboardAdapter(result, fragment);
        RecyclerView leaderBoardRecycler = (RecyclerView) fragment.J.findViewById(R.id.lb_recycler_view);
        leaderBoardRecycler.setLayoutManager(new LinearLayoutManager(fragment.q()));
        leaderBoardRecycler.setAdapter(adapter);
        fragment.progressLayout.setVisibility(View.GONE);
    }
}
