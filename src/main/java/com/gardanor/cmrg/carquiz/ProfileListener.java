package com.gardanor.cmrg.carquiz;

/**
 * Adds the opponent's name and picture to a game before listing it.
 */
public final class ProfileListener implements ba.v_2 {

    public final ChallengeListener challengeListener;
    public final GameData game;

    public ProfileListener(ChallengeListener challengeListener, GameData game) {
        this.challengeListener = challengeListener;
        this.game = game;
    }

    /**
     * The game joins the shared list only here, after the opponent name and picture are set, so no
     * redraw shows it without them.
     */
    @Override
    public final void a(ba.b_2 opponentProfileSnapshot) {
        String username = opponentProfileSnapshot.a("username").e(String.class);
        String picture = opponentProfileSnapshot.a("picture").e(String.class);

        // Update the game object with opponent's details
        game.picture = picture;
        game.username = username;

        // Add the game to the games list
        challengeListener.activeGames.games.add(game);

        // Update the game list
        challengeListener.activeGames.updateGameList();
    }

    /**
     * On failure the game is never added and the list is not redrawn.
     */
    @Override
    public final void b(ba.c_2 error) {
        System.out.println("Error checking active games: "+error.b);
    }
}
