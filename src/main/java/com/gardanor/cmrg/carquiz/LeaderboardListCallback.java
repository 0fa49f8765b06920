/*
 * Takes the player list the fragment hands back and wraps it in a LeaderboardAdapter. It finds
 * lb_recycler_view under the root view given at construction, calls prepareList, and gives the
 * recycler a vertical LinearLayoutManager and the adapter. The progress layout is hidden last.
 */
package com.gardanor.cmrg.carquiz;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quiz.PlayerInfo;

import java.util.List;

public final class LeaderboardListCallback implements LeaderboardFragment.ListCallback {
    public final LeaderboardFragment activity;
    public final View rootView;

    public LeaderboardListCallback(LeaderboardFragment leaderboardFragment, View view) {
        this.activity = leaderboardFragment;
        this.rootView = view;
    }

    @Override // com.gardanor.cmrg.carquiz.LeaderboardFragment.ListCallback
    public final void onResult(List<PlayerInfo> list) {
        LeaderboardFragment leaderboardFragment = this.activity;
        LeaderboardAdapter leaderboardAdapter = new LeaderboardAdapter(list, leaderboardFragment);
        RecyclerView recyclerView = (RecyclerView) this.rootView.findViewById(R.id.lb_recycler_view);
        leaderboardFragment.prepareList();
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(leaderboardAdapter);
        // Hidden only after setAdapter, so the progress layout stays visible until the list is
        // attached.
        leaderboardFragment.progressLayout.setVisibility(View.GONE);
    }
}
