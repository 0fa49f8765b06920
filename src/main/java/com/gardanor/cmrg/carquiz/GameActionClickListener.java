package com.gardanor.cmrg.carquiz;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.quiz.ShowAnimationRunnable;
import app.quiz.ShuffleAnimationTask;
import app.quiz.StartAnimationTask;

/**
 * Handles the main action button of the multiplayer game. Even roundIndex values 0 to 10 open the
 * category choice, odd values 1 to 11 load that round's questions, and 12 ends the game.
 */
public final class GameActionClickListener implements View.OnClickListener {
    public GameActionClickListener(MultiplayerFragment actActivity) {
        activity = actActivity;
    }

    public final MultiplayerFragment activity;

    @Override
    public final void onClick(View it) {
        // The tap sound plays before the buttonEnabled check, so it is heard even when the click
        // is ignored.
        activity.playTapSound(R.raw.tap);
        ba.g_2 gamesRef = ba.j_2.a().b("games");

        // While buttonEnabled is false, no view or database change happens.
        if (!activity.buttonEnabled) return;

        // A surrendered game is cleared from this user's pastGames and from the games node before
        // the listener hears of it.
        if (activity.gameData.status.equals("surrender")) {
            activity.usersReference
                    .f(activity.currentUid)
                    .f("pastGames")
                    .f(activity.gameData.gameId)
                    .j(null);

            gamesRef.f(activity.gameData.gameId).j(null);
            // The writes above go out even when no listener is attached.
            if (activity.listener != null) activity.listener.onGameAction(2);

        } else {
            // These six even indices are the category-choice steps that come before rounds 1 to 6.
            if (activity.roundIndex == 0 || activity.roundIndex == 2 || activity.roundIndex == 4 || activity.roundIndex == 6 || activity.roundIndex == 8 || activity.roundIndex == 10) {
                // ======================== Show the animated panel to choose a category =============================
                activity.answersShown = false;
                ArrayList ob = new ArrayList();
                // Indices 0 to 13 inclusive, so categoryNames and categoryIcons need at least 14
                // entries.
                for (int i = 0; i <= 13; i++) ob.add(i);
                List SingleList = (List) ob;
                Collections.shuffle(SingleList);

                // The first two entries of one shuffled list are always two different categories.
                activity.leftIndex = (int) SingleList.get(0);
                activity.rightIndex = (int) SingleList.get(1);
                activity.surrenderButton.setVisibility(View.GONE);
                activity.rememberButton.setVisibility(View.GONE);
                activity.leftCategoryText.setText(activity.categoryNames[activity.leftIndex]);
                activity.rightCategoryText.setText(activity.categoryNames[activity.rightIndex]);
                activity.leftIconId = activity.categoryIcons[activity.leftIndex];
                activity.rightIconId = activity.categoryIcons[activity.rightIndex];

                List leftObList = new ArrayList(Arrays.asList(activity.categoryIcons));
                List rightObList = new ArrayList(Arrays.asList(activity.categoryIcons));
                Collections.shuffle(leftObList);
                Collections.shuffle(rightObList);
                // The chosen icon is appended after each shuffled copy, so it is the last entry
                // handed to ShuffleAnimationTask.
                leftObList.add(activity.leftIconId);
                rightObList.add(activity.rightIconId);

                activity.leftChoiceView.setVisibility(View.GONE);
                activity.rightChoiceView.setVisibility(View.GONE);
                // Card taps are turned off here; this method never turns them back on.
                activity.leftCard.setClickable(false);
                activity.rightCard.setClickable(false);
                activity.answerOverlay.setVisibility(View.VISIBLE);
                activity.leftSlideView.setVisibility(View.VISIBLE);
                activity.rightSlideView.setVisibility(View.VISIBLE);

                Animation startAnimLeft = AnimationUtils.loadAnimation(activity.getContext(), R.anim.slidedown);
                Animation startAnimRight = AnimationUtils.loadAnimation(activity.getContext(), R.anim.slideup);
                Animation shuffle_animation = AnimationUtils.loadAnimation(activity.getContext(), R.anim.slidefromleft);
                Animation showAnimation = AnimationUtils.loadAnimation(activity.getContext(), R.anim.fade_in);

                activity.leftSlideView.startAnimation(startAnimLeft);
                activity.rightSlideView.startAnimation(startAnimRight);
                // The steps are staggered from the click: slides start at once, StartAnimationTask
                // runs at 700 ms, ShowAnimationRunnable at 1200 ms and ShuffleAnimationTask at
                // 1600 ms. Each uses its own handler, so changing one delay does not move the
                // others.
                activity.handler.postDelayed(new StartAnimationTask(activity, shuffle_animation), 700L);
                activity.handler2.postDelayed(new ShowAnimationRunnable(activity, showAnimation), 1200L);
                activity.handler3.postDelayed(new ShuffleAnimationTask(activity, leftObList, rightObList),1600L);

            } else if (activity.roundIndex != 12) {
                // =================================== If there is a category to respond to ===================================
                activity.answersShown = true;
                // Here roundIndex must be 1, 3, 5, 7, 9 or 11. Any other value leaves
                // activePlayerToken empty, and the charAt calls below then throw.
                String roundString = activity.getString(R.string.round);
                String activePlayerToken = "";

                // Load the data of the round to play
                if (activity.roundIndex == 1) {
                    activity.roundCategory = activity.gameState.round1Category;
                    activity.question1 = activity.gameState.round1Question1;
                    activity.question2 = activity.gameState.round1Question2;
                    activity.question3 = activity.gameState.round1Question3;
                    // The answer-slot strings are read at characters 0, 2 and 4, so they need at
                    // least five characters. For example, "2,0,3" gives slots 2, 0 and 3. A
                    // character with no numeric value gives -1.
                    activity.answerSlot1 = Character.getNumericValue(activity.gameState.round1AnswerSlots.charAt(0));
                    activity.answerSlot2 = Character.getNumericValue(activity.gameState.round1AnswerSlots.charAt(2));
                    activity.answerSlot3 = Character.getNumericValue(activity.gameState.round1AnswerSlots.charAt(4));
                    roundString = roundString + " 1";
                    // isChallenged decides which player's result string this device reads.
                    activePlayerToken = activity.isChallenged ? activity.gameState.round1ChallengedResults : activity.gameState.round1ChallengerResults;
                } else if (activity.roundIndex == 3) {
                    activity.roundCategory = activity.gameState.round2Category;
                    activity.question1 = activity.gameState.round2Question1;
                    activity.question2 = activity.gameState.round2Question2;
                    activity.question3 = activity.gameState.round2Question3;
                    activity.answerSlot1 = Character.getNumericValue(activity.gameState.round2AnswerSlots.charAt(0));
                    activity.answerSlot2 = Character.getNumericValue(activity.gameState.round2AnswerSlots.charAt(2));
                    activity.answerSlot3 = Character.getNumericValue(activity.gameState.round2AnswerSlots.charAt(4));
                    roundString = roundString + " 2";
                    activePlayerToken = activity.isChallenged ? activity.gameState.round2ChallengedResults : activity.gameState.round2ChallengerResults;
                } else if (activity.roundIndex == 5) {
                    activity.roundCategory = activity.gameState.round3Category;
                    activity.question1 = activity.gameState.round3Question1;
                    activity.question2 = activity.gameState.round3Question2;
                    activity.question3 = activity.gameState.round3Question3;
                    activity.answerSlot1 = Character.getNumericValue(activity.gameState.round3AnswerSlots.charAt(0));
                    activity.answerSlot2 = Character.getNumericValue(activity.gameState.round3AnswerSlots.charAt(2));
                    activity.answerSlot3 = Character.getNumericValue(activity.gameState.round3AnswerSlots.charAt(4));
                    roundString = roundString + " 3";
                    activePlayerToken = activity.isChallenged ? activity.gameState.round3ChallengedResults : activity.gameState.round3ChallengerResults;
                } else if (activity.roundIndex == 7) {
                    activity.roundCategory = activity.gameState.round4Category;
                    activity.question1 = activity.gameState.round4Question1;
                    activity.question2 = activity.gameState.round4Question2;
                    activity.question3 = activity.gameState.round4Question3;
                    activity.answerSlot1 = Character.getNumericValue(activity.gameState.round4AnswerSlots.charAt(0));
                    activity.answerSlot2 = Character.getNumericValue(activity.gameState.round4AnswerSlots.charAt(2));
                    activity.answerSlot3 = Character.getNumericValue(activity.gameState.round4AnswerSlots.charAt(4));
                    roundString = roundString + " 4";
                    activePlayerToken = activity.isChallenged ? activity.gameState.round4ChallengedResults : activity.gameState.round4ChallengerResults;
                } else if (activity.roundIndex == 9) {
                    activity.roundCategory = activity.gameState.round5Category;
                    activity.question1 = activity.gameState.round5Question1;
                    activity.question2 = activity.gameState.round5Question2;
                    activity.question3 = activity.gameState.round5Question3;
                    activity.answerSlot1 = Character.getNumericValue(activity.gameState.round5AnswerSlots.charAt(0));
                    activity.answerSlot2 = Character.getNumericValue(activity.gameState.round5AnswerSlots.charAt(2));
                    activity.answerSlot3 = Character.getNumericValue(activity.gameState.round5AnswerSlots.charAt(4));
                    roundString = roundString + " 5";
                    activePlayerToken = activity.isChallenged ? activity.gameState.round5ChallengedResults : activity.gameState.round5ChallengerResults;
                } else if (activity.roundIndex == 11) {
                    activity.roundCategory = activity.gameState.round6Category;
                    activity.question1 = activity.gameState.round6Question1;
                    activity.question2 = activity.gameState.round6Question2;
                    activity.question3 = activity.gameState.round6Question3;
                    activity.answerSlot1 = Character.getNumericValue(activity.gameState.round6AnswerSlots.charAt(0));
                    activity.answerSlot2 = Character.getNumericValue(activity.gameState.round6AnswerSlots.charAt(2));
                    activity.answerSlot3 = Character.getNumericValue(activity.gameState.round6AnswerSlots.charAt(4));
                    roundString = roundString + " 6";
                    activePlayerToken = activity.isChallenged ? activity.gameState.round6ChallengedResults : activity.gameState.round6ChallengerResults;
                }

                // ==== One value per question, at positions 0, 2 and 4 ====
                activity.round1Player = Character.getNumericValue(activePlayerToken.charAt(0));
                activity.round2Player = Character.getNumericValue(activePlayerToken.charAt(2));
                activity.round3Player = Character.getNumericValue(activePlayerToken.charAt(4));
                // Each round starts again from its first question.
                activity.currentRoundPlayer = 0;
                activity.categoryText.setText(activity.categoryNames[activity.roundCategory]);

                // Returning here leaves the round fields loaded and answersShown true, but the
                // panels below are not updated.
                if (activity.context == null) {
                    Log.e("Defend", "Context is null, cannot load animation");
                    return;
                }

                // categoryIconsSelected is indexed by roundCategory, like categoryNames and
                // categoryIcons.
                activity.selectedCategoryIcon.setImageDrawable(
                        activity.getResources().getDrawable(activity.categoryIconsSelected[activity.roundCategory])
                );

                activity.roundTitleText.setText(roundString);
                activity.resetRoundState();

                activity.playerNameText.setText(activity.playerName);
                activity.opponentNameText.setText(activity.gameData.opponentName);

                // profile images of both players
                activity.loadProfileImage(activity.playerProfileImage, activity.playerProfilePicture);
                activity.loadProfileImage(activity.opponentProfileImage, activity.gameData.opponentAvatar);

                activity.loadAvatar(activity.avatarImage1, activity.gameData.opponentAvatar);
                activity.loadAvatar(activity.avatarImage2, activity.gameData.opponentAvatar);
                activity.loadAvatar(activity.avatarImage3, activity.gameData.opponentAvatar);
                activity.loadAvatar(activity.avatarImage4, activity.gameData.opponentAvatar);

                activity.statusPanel.setVisibility(View.GONE);
                activity.scorePanel1.setVisibility(View.GONE);
                activity.scorePanel2.setVisibility(View.GONE);
                activity.answerPanel.setVisibility(View.GONE);
                activity.infoPanel.setVisibility(View.GONE);
                activity.continueGameButton.setVisibility(View.VISIBLE);
                activity.resultPanel.setVisibility(View.VISIBLE);
                activity.questionPanel.setVisibility(View.GONE);
                activity.categoryLabel.setText(activity.categoryNames[activity.roundCategory]);
                activity.categoryIconImage.setImageDrawable(
                        activity.getResources().getDrawable(activity.categoryIcons[activity.roundCategory])
                );
                activity.endOfRoundPanel.setVisibility(View.VISIBLE);

            } else {
                // ======================================= Game finished: delete a past game or start a new one =======================================
                if (activity.gameData.status.equals("past")) {
                    // Dit verwijdert het spel
                    activity.usersReference
                            .f(activity.currentUid)
                            .f("pastGames")
                            .f(activity.gameData.gameId)
                            .j(null);
                    // A past game is cleared from both this user's pastGames and the games node.
                    // No new game is created.
                    gamesRef.f(activity.gameData.gameId).j(null);
                } else {
                    // Het start een nieuw spel
                    String key = ba.j_2.a().b("games").h().g();

                    // Het slaat het spel op in beide gebruikingen actieve-spel lijst
                    activity.usersReference
                            .f(activity.currentUid)
                            .f("activeGames")
                            .f(key)
                            .j(activity.opponentUid);
                    // The new key is stored in both users' activeGames, each pointing at the other
                    // player's uid.
                    activity.usersReference
                            .f(activity.opponentUid)
                            .f("activeGames")
                            .f(key)
                            .j(activity.currentUid);

                    // The new game uses the same pushed key. This user is the challenger and the
                    // status starts as "p".
                    ba.g_2 gameRef = ba.j_2.a().b("games").f(key);
                    gameRef.f("challenger").j(activity.currentUid);
                    gameRef.f("challenged").j(activity.opponentUid);
                    gameRef.f("status").j("p");
                    // lastUpdated takes the server timestamp ba.r_2.a rather than a device clock
                    // value.
                    gameRef.f("lastUpdated").j(ba.r_2.a);

                    // The finished game always leaves this user's activeGames.
                    activity.usersReference
                            .f(activity.currentUid)
                            .f("activeGames")
                            .f(activity.gameData.gameId)
                            .j(null);

                    // When the status is "r" followed by the opponent's uid, the game node is
                    // deleted. Otherwise the game moves from the opponent's activeGames to their
                    // pastGames, with this user's uid as the value.
                    if (activity.gameData.status.equals("r" + activity.opponentUid)) {
                        gamesRef.f(activity.gameData.gameId).j(null);
                    } else {
                        activity.usersReference
                                .f(activity.opponentUid)
                                .f("activeGames")
                                .f(activity.gameData.gameId)
                                .j(null);
                        activity.usersReference
                                .f(activity.opponentUid)
                                .f("pastGames")
                                .f(activity.gameData.gameId)
                                .j(activity.currentUid);
                    }
                    // The game request notification is sent only on the new-game path, never for a
                    // past game.
                    activity.sendFriendRequestNotification(
                            activity.opponentUid,
                            activity.getString(R.string.game_request_title),
                            activity.playerName + " " + activity.getString(R.string.game_request_body)
                    );
                }
                // Both end-of-game paths report code 2, the same code as surrender.
                if (activity.listener != null) activity.listener.onGameAction(2);
            }
        }
    }
}
