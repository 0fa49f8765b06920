/*
 * Removes a tapped game and refetches the list. A finished game ("past" or "surrender") is deleted
 * from the user's pastGames and from games outright. For an open game, the activeGames entry is
 * deleted. The shared record is then deleted if the opponent already marked it "r"+opponent;
 * otherwise it is tagged "r"+userID, so the opponent's later removal deletes it.
 */
package com.gardanor.cmrg.carquiz;

import android.view.View;

public final class GameRemoveClickListener implements View.OnClickListener {
    public final OpenGamesAdapter adapter;
    public final GameData game;

    public GameRemoveClickListener(OpenGamesAdapter adapter, GameData game) {
        this.adapter = adapter;
        this.game = game;
    }

    @Override
    public final void onClick(View v) {
        OpenGamesFragment fragment = (OpenGamesFragment) adapter.removeGameListener;
        fragment.playTapSound(R.raw.tap);
        ba.g_2 gamesReference = ba.j_2.a().b("games");
        if (game.status.equals("past") | game.status.equals("surrender")) {
            fragment.databaseUser.f(fragment.userID).f("pastGames").f(game.gameId).j(null);
            gamesReference.f(game.gameId).j(null);
        } else {
            // The opponent is whichever stored player is not the current user.
            String opponent = !fragment.userID.equals(game.playerOne) ? game.playerOne : game.playerTwo;
            fragment.databaseUser.f(fragment.userID).f("activeGames").f(game.gameId).j(null);
            if (game.status.equals("r" + opponent)) {
                gamesReference.f(game.gameId).j(null);
            } else {
                gamesReference.f(game.gameId).f("status").j("r" + fragment.userID);
            }
        }
        fragment.fetchGames();
    }
}
