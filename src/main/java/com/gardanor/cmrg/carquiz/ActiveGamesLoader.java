/*
 * Loads the user's list of finished games in stages and draws it on the open-games screen. Method
 * a walks the children of the snapshot it gets. For each child whose id is non-null, it starts a
 * GameFetchListener on gamesRef and passes the child's value as viewerName. That listener chains a
 * UserFetchListener, which adds a built GameData to the shared games list and calls refreshUi. The
 * screen is therefore rebuilt once for each completed game, and also directly when snapshot.b() is
 * false.
 */
package com.gardanor.cmrg.carquiz;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ActiveGamesLoader implements ba.v_2 {
    public final GameData parent;
    public final ba.g_2 gamesRef;
    /**
     * Shared by every listener this loader spawns: each finished game is appended here, and
     * refreshUi hands this same list object to the adapter.
     */
    public final List games;
    /**
     * GameFetchListener compares this with a game's challenger to decide which stored score
     * belongs to the opponent.
     */
    public final String currentUser;
    /**
     * Base reference under which GameFetchListener looks up the user named by viewerName.
     */
    public final ba.g_2 friendsRef;

    public ActiveGamesLoader(GameData parent, ba.g_2 gamesRef, String currentUser, ba.g_2 friendsRef, ArrayList games) {
        this.parent = parent;
        this.gamesRef = gamesRef;
        this.currentUser = currentUser;
        this.friendsRef = friendsRef;
        this.games = games;
    }

    @Override
    public final void a(ba.b_2 snapshot) {
        System.out.println("Past FetchingGame 2");
        if (snapshot.b()) {
            System.out.println("Past FetchingGame 3");
            System.out.println("DataSnapshot contents: " + snapshot.a.a.getValue());
            ba.a_2 gameChildren = snapshot.c();
            // The loop ends only through the return when the iterator is exhausted, so an empty
            // child set returns without ever calling refreshUi.
            while (true) {
                Iterator iterator = gameChildren.a;
                if (!iterator.hasNext()) {
                    return;
                }
                oa.m_2 child = (oa.m_2) iterator.next();
                ba.g_2 childRef = gameChildren.b.b.f(child.a.a);
                oa.i_2 childNode = oa.i_2.b(child.b);
                System.out.println("Past FetchingGame 4");
                String gameId = childRef.g();
                String viewerName = ka.a_2.b(childNode.a.getValue(), String.class);
                // A child with a null id is skipped and starts no fetch.
                if (gameId == null) continue;
                gamesRef.f(gameId).a(new GameFetchListener(this, viewerName, gameId));
            }
        } else {
            refreshUi();
        }
    }

    @Override
    public final void b(ba.c_2 error) {
        PrintStream out = System.out;
        out.println(new StringBuilder("FetchingFriends 5").append(error.b).toString());
    }

    /**
     * Does nothing while parent.profile is null; otherwise profile must hold an OpenGamesFragment,
     * because it is cast to one.
     */
    public final void refreshUi() {
        System.out.println("Past FetchingFriends 6");
        if (parent.profile != null) {
            System.out.println("Past FetchingFriends 7");
            OpenGamesFragment openGamesFragment = (OpenGamesFragment) parent.profile;
            System.out.println("Past Games fetched");
            openGamesFragment.pastGamesList = games;
            // An empty list hides the list and its buttons and shows textOpenGames instead.
            if (games.size() == 0) {
                openGamesFragment.pastGamesLy.setVisibility(View.GONE);
                openGamesFragment.topButtons.setVisibility(View.GONE);
                openGamesFragment.textOpenGames.setVisibility(View.VISIBLE);
            } else {
                // A new layout manager and adapter are built on every call, replacing whatever the
                // list showed before.
                openGamesFragment.pastGamesRecycler.setLayoutManager(new LinearLayoutManager(openGamesFragment.q()));
                OpenGamesAdapter adapter = new OpenGamesAdapter(
                        games,
                        openGamesFragment,
                        openGamesFragment,
                        openGamesFragment,
                        openGamesFragment.userID,
                        openGamesFragment.processedRounds
                );
                openGamesFragment.pastGamesRecycler.setAdapter(adapter);
                openGamesFragment.topButtons.setVisibility(View.VISIBLE);
                openGamesFragment.textOpenGames.setVisibility(View.INVISIBLE);
            }
            // The progress layout is hidden here only if hasOpenRounds is already true.
            openGamesFragment.hasPastRounds = true;
            if (openGamesFragment.hasOpenRounds) {
                openGamesFragment.progressBarLy.setVisibility(View.GONE);
            }
        }
    }
}
