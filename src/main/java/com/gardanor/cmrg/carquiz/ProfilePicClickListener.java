/*
 * On a tap on a game row's picture, opens the flow for the other player. Unless playerOne is the
 * string "null", it builds a Friend from the game's fields and passes it to the fragment's
 * gameListener with the tag "OG".
 */
package com.gardanor.cmrg.carquiz;

import android.view.View;

public final class ProfilePicClickListener implements View.OnClickListener {
    public final GameData game;
    public final OpenGamesAdapter adapter;

    public ProfilePicClickListener(OpenGamesAdapter adapter, GameData game) {
        this.adapter = adapter;
        this.game = game;
    }

    @Override
    public final void onClick(View v) {
        if (!this.game.playerOne.equals("null")) {
            OpenGamesFragment fragment = (OpenGamesFragment) adapter.timeoutGameListener;
            fragment.playTapSound(R.raw.tap);
            System.out.println("profilePic.setOnClickListener 1");
            // The other player is playerTwo when playerOne is the current user, otherwise
            // playerOne.
            String playerUsid = game.playerOne.equals(fragment.userID) ? game.playerTwo : game.playerOne;
            // True only for games whose status is neither "past" nor "surrender".
            boolean installedApp = !(game.status.equals("past") | game.status.equals("surrender"));
            Friend friendInfo = new Friend(0, playerUsid, game.username, game.picture, "null", game.status, game.gameId, installedApp);
            // No call is made while the fragment has no gameListener, though the tap sound has
            // already played.
            if (fragment.gameListener != null) {
                fragment.gameListener.onGameChosen(friendInfo, null, "OG");
            }
        }
    }
}
