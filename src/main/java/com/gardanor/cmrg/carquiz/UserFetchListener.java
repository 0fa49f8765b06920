/*
 * Last stage of the game-list load: copies username and picture from the user record into the
 * pending GameData. It then appends the game to the loader's shared games list and redraws through
 * refreshUi.
 */
package com.gardanor.cmrg.carquiz;

import java.io.PrintStream;

public final class UserFetchListener implements ba.v_2 {
    public final GameData game;
    public final GameFetchListener parentListener;

    public UserFetchListener(GameFetchListener parentListener, GameData game) {
        this.parentListener = parentListener;
        this.game = game;
    }

    @Override
    public final void a(ba.b_2 snapshot) {
        System.out.println("Past FetchingFriends 8");

        String username = snapshot.a("username").e(String.class);
        String picture = snapshot.a("picture").e(String.class);

        game.picture = picture;
        game.username = username;

        parentListener.loader.games.add(game);
        parentListener.loader.refreshUi();
    }

    @Override
    public final void b(ba.c_2 error) {
        PrintStream out = System.out;
        out.println(new StringBuilder("Error checking active games: ").append(error.b).toString());
    }
}
