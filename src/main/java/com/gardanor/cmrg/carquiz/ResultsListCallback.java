/*
 * Takes the list the fragment hands back and shows it in the same steps as
 * LeaderboardListCallback. It wraps the list in a LeaderboardAdapter, finds lb_recycler_view under
 * the root view given at construction, and calls prepareList. Then it sets a vertical
 * LinearLayoutManager and the adapter, and hides the progress layout last.
 */
package com.gardanor.cmrg.carquiz;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quiz.PlayerInfo;

import java.util.List;

public final class ResultsListCallback implements LeaderboardFragment.ListCallback {
    public final LeaderboardFragment activity;
    public final View rootView;

    public ResultsListCallback(LeaderboardFragment leaderboardFragment, View view) {
        this.activity = leaderboardFragment;
        this.rootView = view;
    }

    @Override // com.gardanor.cmrg.carquiz.LeaderboardFragment.ListCallback
    public final void onResult(List<PlayerInfo> list) {
        LeaderboardFragment leaderboardFragment = this.activity;
        LeaderboardAdapter leaderboardAdapter = new LeaderboardAdapter(list, leaderboardFragment);
        // The root view must contain lb_recycler_view; otherwise recyclerView is null and
        // setLayoutManager throws a NullPointerException.
        RecyclerView recyclerView = (RecyclerView) this.rootView.findViewById(R.id.lb_recycler_view);
        leaderboardFragment.prepareList();
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(leaderboardAdapter);
        leaderboardFragment.progressLayout.setVisibility(View.GONE);
    }
}
