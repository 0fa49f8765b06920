package com.gardanor.cmrg.carquiz;

import android.view.View;

public final class GameItemClickListener implements View.OnClickListener {
    public final GameData game;
    public final OpenGamesAdapter adapter;

    public GameItemClickListener(OpenGamesAdapter adapter, GameData game) {
        this.adapter = adapter;
        this.game = game;
    }

    @Override
    public final void onClick(View v) {
        // The cast assumes the adapter's openGameListener is an OpenGamesFragment.
        OpenGamesFragment fragment = (OpenGamesFragment) adapter.openGameListener;
        fragment.playTapSound(R.raw.tap);
        // The static accepted flag is cleared here, so g() runs only on the first tap after the
        // flag was set.
        // TEMP until PlayWithFriendFragment joins the build (friends issue):
        // if (PlayWithFriendFragment.gameAccepted) {
        //     PlayWithFriendFragment.gameAccepted = false;
        //     fragment.progressLayout.g();
        // }
        System.out.println("Game ID " + game.gameId);
        fragment.navigateToGame(game);
    }
}
