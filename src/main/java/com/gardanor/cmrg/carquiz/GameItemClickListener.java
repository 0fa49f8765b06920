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
        // The accepted flag that opened this list from Play with Friend is cleared on the first tap.
        if (PlayWithFriendFragment.gameAccepted) {
            PlayWithFriendFragment.gameAccepted = false;
        }
        System.out.println("Game ID " + game.gameId);
        fragment.navigateToGame(game);
    }
}
