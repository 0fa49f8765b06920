/*
 * Confirms the shared leave dialog in MultiplayerFragment, acting as either a reminder or a
 * surrender. A reminder stores the current time under the game and notifies the opponent. A
 * surrender removes the game from this player's active games. Against a friend, it also records
 * the loss, the coin penalty and the opponent's win and reward; a game against a random opponent
 * is dropped outright instead. Both paths hide the leave screen.
 */
package com.gardanor.cmrg.carquiz;

import android.view.View;
import android.widget.Toast;

import app.quiz.FriendXpAddUpdater;
import app.quiz.FriendXpUpdater;
import app.quiz.StatUpdateHandler;

public final class SurrenderOrRemindListener implements View.OnClickListener {

    public final MultiplayerFragment activity;

    public SurrenderOrRemindListener(MultiplayerFragment activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.playSound(R.raw.tap);

        ba.g_2 rf = ba.j_2.a().b("games").f(activity.gameData.gameId);
        // The branch is decided by comparing the dialog header with the remind1 string, so changing
        // that text changes the behaviour.
        if (activity.surrenderHeader.getText().toString().equals(activity.s(R.string.remind1))) {
            // reminderCED is used when this player was challenged and reminderCER otherwise, so
            // each side keeps its own reminder time in milliseconds.
            String path;
            if (activity.isChallenged)
                path = "reminderCED";
            else
                path = "reminderCER";
            long now = System.currentTimeMillis();
            rf.f(path).j(now);
            activity.sendPushNotification(activity.opponentUid, activity.s(R.string.yourt),
                    activity.playerName + " " + activity.s(R.string.remind5));
            activity.leaveScreen.setVisibility(View.GONE);
            Toast.makeText(activity.q(), activity.s(R.string.remind6),
                    Toast.LENGTH_SHORT).show();
        } else {
            activity.usersReference.f(activity.myUid).f("activeGames").f(activity.gameData.gameId).j(null);
            if (!activity.randomOpponent) {
                activity.usersReference.f(activity.opponentUid).f("activeGames").f(activity.gameData.gameId).j(null);
                activity.usersReference.f(activity.opponentUid).f("pastGames").f(activity.gameData.gameId).j(
                        activity.myUid);
                rf.f("status").j("surrender");
                activity.sendPushNotification(activity.opponentUid, activity.playerName + " " +
                        activity.s(R.string.surrender_title), activity.s(R.string.surrender_body));
                // Fifty coins are taken, but the total never goes below zero: 120 becomes 70, and
                // 30 becomes 0.
                int coins = activity.coins;
                if (coins >= 50)
                    activity.coins = coins - 50;
                else
                    activity.coins = 0;
                activity.saveCoins();
                // The loss goes to this player's "l" stat and the win to the opponent's "w" stat.
                // FriendXpAddUpdater gets 30 for the opponent's coins.
                activity.usersReference.f(activity.myUid).f("mpStats").f("l")
                        .i(new StatUpdateHandler(activity));
                activity.usersReference.f(activity.opponentUid).f("mpStats").f("w")
                        .i(new FriendXpUpdater(activity, "w"));
                activity.usersReference.f(activity.opponentUid).f("coins")
                        .i(new FriendXpAddUpdater(activity, 30));
            } else {
                ba.j_2.a().b("openGames").f(activity.gameData.gameId).j(null);
                rf.j(null);
            }
            activity.leaveScreen.setVisibility(View.GONE);

            // Only the surrender path asks for screen 2, and only when a callback is set.
            if (activity.callback != null)
                activity.callback.openScreen(2);
        }
    }
}
