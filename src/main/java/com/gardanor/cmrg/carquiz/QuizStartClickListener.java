/*
 * Handles a tap. It plays the tap sound, sets friendsEnabled to false, highlights tab 1, hides the
 * not-played container, and shows the player container and the progress layout. It then calls
 * showEntries on allEntries with a callback that installs a LeaderboardAdapter over the returned
 * list on lb_recycler_view, in the same steps as ResultsListCallback.
 */
package com.gardanor.cmrg.carquiz;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quiz.PlayerInfo;

import java.util.List;

public final class QuizStartClickListener implements View.OnClickListener {
    public final LeaderboardFragment quiz;

    public QuizStartClickListener(LeaderboardFragment leaderboardFragment) {
        this.quiz = leaderboardFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LeaderboardFragment leaderboardFragment = this.quiz;
        leaderboardFragment.playTapSound(R.raw.tap);
        // Set before showEntries runs, so any code that reads friendsEnabled during the fill
        // already sees false.
        leaderboardFragment.friendsEnabled = Boolean.FALSE;
        leaderboardFragment.highlightTab(1);
        leaderboardFragment.playerNotPlayedContainer.setVisibility(View.INVISIBLE);
        leaderboardFragment.playerContainer.setVisibility(View.VISIBLE);
        leaderboardFragment.progressLayout.setVisibility(View.VISIBLE);
        leaderboardFragment.showEntries(leaderboardFragment.allEntries, new LeaderboardFragment.ListCallback() {
            @Override // com.gardanor.cmrg.carquiz.LeaderboardFragment.ListCallback
            public final void onResult(List<PlayerInfo> list) {
                QuizStartClickListener quizStartClickListener = QuizStartClickListener.this;
                LeaderboardFragment leaderboardFragment2 = quizStartClickListener.quiz;
                LeaderboardAdapter leaderboardAdapter = new LeaderboardAdapter(list, leaderboardFragment2);
                LeaderboardFragment leaderboardFragment3 = quizStartClickListener.quiz;
                // Unlike ResultsListCallback, which searches the root view handed to it, this
                // callback searches under the fragment's J field as it stands when the result
                // arrives.
                RecyclerView recyclerView = (RecyclerView) leaderboardFragment3.J.findViewById(R.id.lb_recycler_view);
                leaderboardFragment3.prepareList();
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
                recyclerView.setAdapter(leaderboardAdapter);
                // The progress layout shown at the start of onClick is hidden only here, once the
                // adapter is set.
                leaderboardFragment3.progressLayout.setVisibility(View.GONE);
            }
        });
    }
}
