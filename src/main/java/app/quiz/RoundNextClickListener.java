/*
 * Moves a multiplayer turn of three questions forward on each tap. While questionNumber is below
 * 3, it only shows the next question. Otherwise the turn is closed: the three choices become
 * answerResults, round is raised, and score and results go through gamesReference under the game
 * id. Category stats go under the user's mpStats and into prefCatStats, and gameState gets its
 * copy before updateRoundKey moves on. When round reaches 12, the game is set to "e" and coins,
 * XP, result counters and achievements are settled for both players.
 * OpenGamesFragment.onlineGameChange is false while questions run and true after each closed turn.
 */
package app.quiz;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.gardanor.cmrg.carquiz.MultiplayerFragment;
import com.gardanor.cmrg.carquiz.OpenGamesFragment;
import com.gardanor.cmrg.carquiz.R;

import ba.g_2;
import ba.j_2;
import ba.r_2;
import f3.n;
import j9.p_2;
import t.a_2;

import java.util.Objects;

public final class RoundNextClickListener implements View.OnClickListener {
    public final MultiplayerFragment gameScreen;

    public RoundNextClickListener(MultiplayerFragment gameScreen) {
        this.gameScreen = gameScreen;
    }

    @Override
	public final void onClick(View view) {
        MultiplayerFragment gameScreen = this.gameScreen;

        gameScreen.playSound(R.raw.tap); //tap sound

        //reset buttons UI
        gameScreen.iconOpponent1.setVisibility(View.GONE);
        gameScreen.iconOpponent2.setVisibility(View.GONE);
        gameScreen.iconOpponent3.setVisibility(View.GONE);
        gameScreen.iconOpponent4.setVisibility(View.GONE);
        // All four answer buttons go back to grey_button_main and the four opponent icons are
        // hidden, so nothing from the previous question stays marked.
        gameScreen.answerButton1.setBackground(a_2.getDrawable(gameScreen.q(),R.drawable.grey_button_main));
        gameScreen.answerButton2.setBackground(a_2.getDrawable(gameScreen.q(),R.drawable.grey_button_main));
        gameScreen.answerButton3.setBackground(a_2.getDrawable(gameScreen.q(),R.drawable.grey_button_main));
        gameScreen.answerButton4.setBackground(a_2.getDrawable(gameScreen.q(),R.drawable.grey_button_main));

        int roundNumber = gameScreen.questionNumber;
        // A questionNumber below 3 means questions remain: for example, 2 becomes 3 and question 3
        // is shown, and the next tap finds 3 and closes the turn instead.
        if (roundNumber < 3) {
            gameScreen.questionNumber = roundNumber + 1;

            // Cleared while questions are shown; the closing branch sets it back to true at its
            // very end.
            OpenGamesFragment.onlineGameChange = false;

            gameScreen.showQuestion(gameScreen.questionNumber); //start new round
        } else {
            //round end data upload

            StringBuilder statusBuilder = new StringBuilder();
            // answerResults joins the three choices with underscores, e.g. choices 1, 0 and 1 give
            // "1_0_1"; this one string is both sent under roundKey and copied into gameState.
            statusBuilder.append(gameScreen.playerChoice1)
                    .append("_")
                    .append(gameScreen.playerChoice2)
                    .append("_")
                    .append(gameScreen.playerChoice3);
            gameScreen.answerResults = statusBuilder.toString();

            // round is raised before any write or check, so everything below sees the new value;
            // for example, a stored 10 becomes 11, which the perfect-turn check then tests.
            gameScreen.round += 1;

            g_2 gameRef = gameScreen.gamesReference.f(gameScreen.gameData.gameId).f("rounds");
            gameRef.j(gameScreen.round);

            // The role picks the keys: the challenged player writes "scoreced" and roundKey/"ced",
            // the challenger "scorecer" and roundKey/"cer", so neither overwrites the other's
            // score or results.
            if (gameScreen.isChallenged) {
                gameScreen.gamesReference.f(gameScreen.gameData.gameId).f("scoreced").j(gameScreen.playerScore);
                gameScreen.gamesReference
                        .f(gameScreen.gameData.gameId)
                        .f(gameScreen.roundKey)
                        .f("ced")
                        .j(gameScreen.answerResults);
            } else {
                gameScreen.gamesReference.f(gameScreen.gameData.gameId).f("scorecer").j(gameScreen.playerScore);
                gameScreen.gamesReference
                        .f(gameScreen.gameData.gameId)
                        .f(gameScreen.roundKey)
                        .f("cer")
                        .j(gameScreen.answerResults);

                //check for complete victory achievement

                if (gameScreen.round == 11 && gameScreen.playerScore == 18) {

                    // Only the challenger reaches this check. When the new round is 11 and
                    // playerScore is 18, achievement 13 is unlocked unless its state is already 2.
                    // In both cases the "p" entry under mpStats is given r_2.a(1) and
                    // GameStats.incrementStat is called with "p".
                    if (AchievementStore.achievementState13 != 2) {

                        gameScreen.unlockAchievement(13, 80, R.drawable.achvmnt_mp4_c, "ach_mp4", gameScreen.s(R.string.achievemnt_mp4), false);
                    }

                    j_2.a().b("users").f(gameScreen.myUid).f("mpStats").f("p").
                            j(r_2.a(1));

                    Context context = gameScreen.q();

                    Objects.requireNonNull(context);

                    // The result is discarded. The call only dereferences statsUploader, so a
                    // null field throws here before the local stat changes.
                    gameScreen.statsUploader.getClass();
                    GameStats.incrementStat(context, "p");
                }
            }

            //update game status

            if (gameScreen.gameData.status.equals("p")) {

                // A game in status "p" moves to "a" through n.a with the game id and the "status"
                // key.
                n.a(gameScreen.gamesReference, gameScreen.gameData.gameId, "status", "a");
            }

            // A game in "sp1" becomes "sp2", and its entry under openGames gets "p1". Both tests
            // read gameData.status, which this method leaves alone until round 12, and the two
            // strings differ, so at most one of them matches per tap.
            if (gameScreen.gameData.status.equals("sp1")) {

                gameScreen.gamesReference
                        .f(gameScreen.gameData.gameId)
                        .f("status")
                        .j("sp2");

                n.a(j_2.a().b("openGames"), gameScreen.gameData.gameId, "status", "p1");
            }

            gameScreen.gamesReference
                    .f(gameScreen.gameData.gameId)
                    .f("lastUpdated")
                    .j(r_2.a);

            //player stats upload

            int roundXp1 = 0;
            // roundXp1 counts how many of the three choices equal 1, so it runs from 0 to 3; for
            // example, choices 1, 2 and 1 give 2.
            if(gameScreen.playerChoice1 == 1) {
                roundXp1 += 1;
            }
            if(gameScreen.playerChoice2 == 1) {
                roundXp1 += 1;
            }
            if(gameScreen.playerChoice3 == 1) {
                roundXp1 += 1;
            }

            // The key is "c" plus categoryIndex, e.g. category 4 gives "c4". Each turn adds 3
            // questions and roundXp1 points.
            g_2 playerStatsRef = j_2.a().b("users").f(gameScreen.myUid).f("mpStats").f("c" + gameScreen.categoryIndex);

            playerStatsRef.f("questions").j(r_2.a(3));
            playerStatsRef.f("points").j(r_2.a(roundXp1));

            Context context = gameScreen.q();

            Objects.requireNonNull(context);

            gameScreen.statsUploader.getClass();

            String prefix = "c" + gameScreen.categoryIndex;

            // The same totals are kept locally in prefCatStats under the prefix plus "Q" and "P",
            // each read with default 0; a first closed turn in category 4 with roundXp1 of 2
            // stores c4Q as 3 and c4P as 2.
            SharedPreferences prefs = context.getSharedPreferences("prefCatStats", 0);

            int questions = prefs.getInt(prefix + "Q", 0) + 3;
            int points = prefs.getInt(prefix + "P", 0) + roundXp1;

            SharedPreferences.Editor editor = prefs.edit();

            editor.putInt(prefix + "Q", questions);
            editor.putInt(prefix + "P", points);

            // apply updates the in-memory preferences at once and writes them to disk in the
            // background.
            editor.apply();

            MultiplayerFragment.roundUploaded = true;

            // Stores the turn's status string in the gameState field for roundKey and role.
            // Keys other than R1 to R6 leave gameState unchanged.
            switch (gameScreen.roundKey)
            {
                case "R1":
                    if (gameScreen.isChallenged) {
                        gameScreen.gameState.round1ChallengedResult = gameScreen.answerResults;
                    } else {
                        gameScreen.gameState.round1ChallengerResult = gameScreen.answerResults;
                    }
                    break;
                case "R2":
                    if (gameScreen.isChallenged) {
                        gameScreen.gameState.round2ChallengedResult = gameScreen.answerResults;
                    } else {
                        gameScreen.gameState.round2ChallengerResult = gameScreen.answerResults;
                    }
                    break;
                case "R3":
                    if (gameScreen.isChallenged) {
                        gameScreen.gameState.round3ChallengedResult = gameScreen.answerResults;
                    } else {
                        gameScreen.gameState.round3ChallengerResult = gameScreen.answerResults;
                    }
                    break;
                case "R4":
                    if (gameScreen.isChallenged) {
                        gameScreen.gameState.round4ChallengedResult = gameScreen.answerResults;
                    } else {
                        gameScreen.gameState.round4ChallengerResult = gameScreen.answerResults;
                    }
                    break;
                case "R5":
                    if (gameScreen.isChallenged) {
                        gameScreen.gameState.round5ChallengedResult = gameScreen.answerResults;
                    } else {
                        gameScreen.gameState.round5ChallengerResult = gameScreen.answerResults;
                    }
                    break;
                case "R6":
                    if (gameScreen.isChallenged) {
                        gameScreen.gameState.round6ChallengedResult = gameScreen.answerResults;
                    } else {
                        gameScreen.gameState.round6ChallengerResult = gameScreen.answerResults;
                    }

                    break;

            }

            // updateRoundKey runs only after the switch, so the gameState copy and the writes
            // above all use the roundKey of the turn just played.
            gameScreen.updateRoundKey();

            //display interstitial ad
            if (gameScreen.isChallenged) {
                // The challenged player shows an ad and notifies on round 1, 5 and 9, the
                // challenger on 3, 7 and 11. At 12 only the game-end notification below is sent.
                if (gameScreen.round == 1 || gameScreen.round == 5 || gameScreen.round == 9) {

                    gameScreen.maybeShowInterstitial();

                    //send notification to opponent
                    gameScreen.sendPushNotification(gameScreen.opponentUid, gameScreen.s(R.string.your_turn_title), gameScreen.playerName + " " + gameScreen.s(R.string.your_turn_body));
                }
            } else {
                if (gameScreen.round == 3 || gameScreen.round == 7 || gameScreen.round == 11) {

                    gameScreen.maybeShowInterstitial();

                    gameScreen.sendPushNotification(gameScreen.opponentUid, gameScreen.s(R.string.your_turn_title), gameScreen.playerName + " " + gameScreen.s(R.string.your_turn_body));
                }
            }

            gameScreen.updateGameState();

            //update player / opposite number of rounds & scores

            gameScreen.updateScoreboard();

            //hide prompt message
            gameScreen.lyGame.setVisibility(View.GONE);

            // round 12 is the last turn: status becomes "e" and rewards are paid. Earlier
            // turns only bring the surrender button back.
            if (gameScreen.round == 12) {
                //display result ui
                gameScreen.surrenderButton.setVisibility(View.GONE);
                gameScreen.rememberButton.setVisibility(View.GONE);
                gameScreen.updateGameState();
                gameScreen.lyEndOfRound.setVisibility(View.VISIBLE);

                if (gameScreen.gameResult.equals("w")) {
                    gameScreen.playFireworks(2);
                }

                // Status "e" is set on gameData as well as through n.a, so the local copy matches
                // the value passed to n.a.
                gameScreen.gameData.status = "e";

                n.a(gameScreen.gamesReference, gameScreen.gameData.gameId, "status", "e");

                //add rewards

                int playerXp = gameScreen.playerScore * 5;
                // Base XP is five per score point for each side before bonuses, e.g. a score of 14
                // gives 70; the winner then adds 10, and a perfect 18 adds 20.
                int opponentXp = gameScreen.opponentScore * 5;

                int coinsToGive1 = 0;
                int coinsToGive2 = 0;

                String status2 = "";

                //coins, xp bonus and opponent's result (w/l/d) based on game outcome

                if (gameScreen.gameResult.equals("w")) {

                    // Only the winning side's XP gets the 10-point bonus: playerXp on "w",
                    // opponentXp on "l", and neither on a draw.
                    playerXp += 10;
                    // Coins are 50/15 for a win, 15/50 for a loss and 30/30 for a draw. Any other
                    // gameResult gives 0 coins and an empty status2.
                    coinsToGive1 = 50; coinsToGive2 = 15;
                    // status2 is the result seen from the opponent's side and mirrors gameResult:
                    // "l" when this player wins, "w" when they lose, "d" for a draw.
                    status2 = "l";
                }

                if (gameScreen.gameResult.equals("l")) {

                    opponentXp += 10;
                    coinsToGive1 = 15; coinsToGive2 = 50;
                    status2 = "w";
                }

                if (gameScreen.gameResult.equals("d")) {

                    coinsToGive1 = 30; coinsToGive2 = 30;
                    status2 = "d";
                }

                // Only coinsToGive1 is added to this player's coins; coinsToGive2 goes to the
                // opponent's "coins" entry through FriendXpAddUpdater below.
                gameScreen.coins += coinsToGive1;

                //save updated coins
                p_2 currentUser = gameScreen.currentUser;
                // The raised total is saved only when currentUser is not null, with
                // currentUser.k2() passed alongside; otherwise only the in-memory coins value
                // changes.
                if (currentUser != null) {

                    gameScreen.statsUploader.saveCoins(gameScreen.coins, currentUser.k2());
                }

                //checking for perfect game

                if (gameScreen.playerScore == 18) {

                    // A perfect 18 adds 20 XP and raises the "p" counters, e.g. a perfect win
                    // gives 90 + 10 + 20 = 120 XP.
                    playerXp += 20;

                    j_2.a().b("users").f(gameScreen.myUid).f("mpStats").f("p").
                            j(r_2.a(1));

                    Context gameContext = gameScreen.q();

                    Objects.requireNonNull(gameContext);

                    gameScreen.statsUploader.getClass();
                    GameStats.incrementStat(gameContext, "p");
                }

                if (gameScreen.opponentScore == 18) {

                    // The opponent's perfect game adds the same 20 XP to opponentXp, but no
                    // counters are raised for them here.
                    opponentXp += 20;
                }

                String status = gameScreen.gameResult; //player match status (won/lost/tied)

                //updating match status (won/lost/tied) count

                gameScreen.usersReference.f(gameScreen.myUid).f("mpStats").f(status).i(new StatUpdateHandler(gameScreen));

                // Update friend match status and coins count

                gameScreen.usersReference
                        .f(gameScreen.opponentUid)
                        .f("mpStats")
                        .f(status2)
                        .i(new FriendXpUpdater(gameScreen, status2));

                gameScreen.usersReference
                        .f(gameScreen.opponentUid)
                        .f("coins")
                        .i(new FriendXpAddUpdater(gameScreen, coinsToGive2));

                // Update friend xp count

                g_2 usersRef = j_2.a().b("users").f(gameScreen.opponentUid).f("xp");
                System.out.println("Friends XP E: " + opponentXp);
                // The opponent's XP is sent as r_2.a(opponentXp) under their "xp" key, while this
                // player's XP goes through addXp further down.
                usersRef.j(r_2.a(opponentXp));

                // Update player stats

                Context gameContext = gameScreen.q();

                Objects.requireNonNull(gameContext);

                gameScreen.statsUploader.getClass();
                // status is "w", "l" or "d" as set by gameResult.
                GameStats.incrementStat(gameContext, status);

                //saving achievements / xp (for player)

                boolean isPerfect = gameScreen.playerScore == 18;
                // skipAch stays false only for a perfect game where no addXp call happened in the
                // ladder below. In that case the block after the ladder grants the XP, so each
                // path gives XP at most once.
                boolean skipAch = false;

                if (status.equals("w")) {

                    // The win tiers read "w" from prefGameStats: fewer than 50 wins points to
                    // achievement 10, fewer than 100 to achievement 11, and 100 or more to
                    // achievement 12.
                    int wins = gameScreen.q().getSharedPreferences("prefGameStats", 0).getInt("w", 0);

                    if (wins < 50) {

                        if (AchievementStore.achievementState10 != 2) {
                            // While the tier's achievement state is not 2, addXp gets false and
                            // unlockAchievement gets isPerfect; once the state is 2, addXp gets
                            // true, but only a non-perfect game takes that path here.
                            gameScreen.addXp(playerXp, false);
                            skipAch = true;

                            gameScreen.unlockAchievement(10, 50, R.drawable.achvmnt_mp1_c, "ach_mp1", gameScreen.s(R.string.achievemnt_mp1), isPerfect);
                        } else if (!isPerfect){

                            gameScreen.addXp(playerXp, true);
                            skipAch = true;
                        }

                    } else {

                        if (gameScreen.q().getSharedPreferences("prefGameStats", 0).getInt("w", 0) < 100) {

                            if (AchievementStore.achievementState11 != 2) {
                                gameScreen.addXp(playerXp, false);
                                skipAch = true;

                                gameScreen.unlockAchievement(11, 200, R.drawable.achvmnt_mp2_c, "ach_mp2", gameScreen.s(R.string.achievemnt_mp2), isPerfect);
                            } else if (!isPerfect){

                                gameScreen.addXp(playerXp, true);
                                skipAch = true;
                            }

                        } else {

                            if (gameScreen.q().getSharedPreferences("prefGameStats", 0).getInt("w", 0) < 100) {

                                skipAch = true;
                            } else if (AchievementStore.achievementState12 != 2) {
                                gameScreen.addXp(playerXp, false);
                                skipAch = true;

                                gameScreen.unlockAchievement(12, 400, R.drawable.achvmnt_mp3_c, "ach_mp3", gameScreen.s(R.string.achievemnt_mp3), isPerfect);
                            } else if (!isPerfect){

                                gameScreen.addXp(playerXp, true);
                                skipAch = true;
                            }
                        }
                    }
                } else if (!isPerfect){

                    // A loss or draw that is not perfect gets its XP here; a perfect one is left
                    // to the block below.
                    gameScreen.addXp(playerXp, true);
                    skipAch = true;
                }

                // perfect game achievement when xp was not handled above
                if (!skipAch) {

                    // Achievement 13 uses the same state-2 test as the round-11 check: while its
                    // state is not 2, addXp gets false and the achievement is unlocked, and
                    // otherwise addXp gets true.
                    if (AchievementStore.achievementState13 != 2) {

                        gameScreen.addXp(playerXp, false);
                        gameScreen.unlockAchievement(13, 80, R.drawable.achvmnt_mp4_c, "ach_mp4", gameScreen.s(R.string.achievemnt_mp4), false);
                    } else {

                        gameScreen.addXp(playerXp, true);
                    }
                }

                //send game end notification to opponent

                gameScreen.sendPushNotification(gameScreen.opponentUid, gameScreen.s(R.string.game_end_title), gameScreen.s(R.string.game_end_body1) + " " + gameScreen.playerName + " " + gameScreen.s(R.string.game_end_body2));

            } else {

                gameScreen.surrenderButton.setVisibility(View.VISIBLE);
            }

            // Set after every closed turn, whether or not it was the last.
            OpenGamesFragment.onlineGameChange = true;
        }
    }
}
