package com.gardanor.cmrg.carquiz;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Loads the games listed for the current user and hands them to the games screen.
 */
public final class ActiveGamesListener implements ba.v_2 {

    public final GameData activity;
    public final ba.g_2 usersRef;
    public final String currentUserId;
    public final ba.g_2 gamesRef;
    public final List games;


    public ActiveGamesListener(GameData activity, ba.g_2 usersRef, String currentUserId, ba.g_2 gamesRef, ArrayList games) {
        this.activity = activity;
        this.usersRef = usersRef;
        this.currentUserId = currentUserId;
        this.gamesRef = gamesRef;
        this.games = games;
    }

    /**
     * Each child is one game: its key is the game id and its value is the opponent id. A separate
     * read starts for each game. Each finished read adds its game and redraws, so the list is
     * redrawn once per game, in the order the reads complete. A child with a null key is skipped
     * and never listed.
     */
    @Override
    public final void a(ba.b_2 snapshot) {
        System.out.println("FetchingGame "+"2");
        if (snapshot.b()) {
            for (ba.b_2 gameSnapshot : snapshot.c()) {
                ba.g_2 ref = gameSnapshot.b;
                String userGameId = ref.g();
                String opponentId = gameSnapshot.e(String.class);
                if (userGameId != null) {
                    usersRef.f(userGameId).a(new ChallengeListener(this,opponentId,userGameId));
                }
            }
        } else {
            updateGameList(); // no games found, so the list is shown right away
        }
    }


    /**
     * This only logs. The list is not redrawn and hasOpenRounds stays unset.
     */
    @Override
    public final void b(ba.c_2 error) {
        System.out.println("FetchingFriends "+"5"+ error.b);
    }

    /**
     * Redraws from the shared games list. The cast assumes the activity's listener is an
     * OpenGamesFragment. If either fragment check fails, nothing is drawn and hasOpenRounds is not set.
     */
    public final void updateGameList(){
        GameData.GameSnapshot listener = activity.snapshot;
        if (listener != null) {
            OpenGamesFragment fragment = (OpenGamesFragment) listener;
            System.out.println("Games fetched");
            if (fragment.t() && fragment.J != null) {
                List games = this.games;
                // The fragment gets the same list object, not a copy, so games added later appear
                // there too.
                fragment.mGamesList = games;
                if (games.size() == 0) {
                    fragment.pleaseWaitTv.setText(fragment.s(R.string.nogames1));
                    fragment.anEasyOnePls.setText(fragment.s(R.string.nogames2));
                    fragment.infoLy.setVisibility(View.VISIBLE);
                    fragment.gameLy.setVisibility(View.GONE);
                } else {
                    RecyclerView recyclerView = fragment.gamesRecycler;
                    fragment.q();
                    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
                    String userId = fragment.userID;
                    HashSet<String> userIds = fragment.processedRounds;
                    // A new adapter replaces the previous one on every call.
                    OpenGamesAdapter adapter = new OpenGamesAdapter(games, fragment, fragment, fragment, userId, userIds);
                    fragment.gamesRecycler.setAdapter(adapter);
                    fragment.infoLy.setVisibility(View.GONE);
                    fragment.gameLy.setVisibility(View.VISIBLE);
                }
                // Switch back to the games tab if the other panel is open
                if (fragment.pastGamesLy.getVisibility() == View.VISIBLE) {
                    fragment.pastGamesLy.setVisibility(View.GONE);
                    fragment.lineOpenGames.setBackgroundColor(fragment.r().getColor(R.color.coinyellow));
                    fragment.linePastGames.setBackgroundColor(fragment.r().getColor(R.color.PopupColor));
                }
                // The loading view is hidden here only if the past games has already
                // finished loading.
                fragment.hasOpenRounds = true;
                if (fragment.hasPastRounds) {
                    fragment.progressBarLy.setVisibility(View.GONE);
                }
            }
        }
    }
}
