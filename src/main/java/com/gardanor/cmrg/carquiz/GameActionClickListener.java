/*
 * Handles the main game button of a multiplayer match, choosing one of four paths from the match
 * status and the round counter kept on MultiplayerFragment. A surrendered match passes null for
 * its stored entries and leaves for screen 2. An even round from 0 to 10 builds the
 * category-choice panel and starts its timed animations. An odd round loads that round's stored
 * category, questions, answer order and opponent answers into the fragment and shows the round's
 * opening views. Round 12 either passes null for a past match or sets up a rematch and notifies
 * the opponent. Every value read or changed lives on the fragment given to the constructor.
 */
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
 * Holds only the fragment, so one listener instance can serve every click across all rounds of the
 * match.
 */
public final class GameActionClickListener implements View.OnClickListener {
    public GameActionClickListener(MultiplayerFragment actActivity) {
        activity = actActivity;
    }

    public final MultiplayerFragment activity;

    @Override
    public final void onClick(View it) {
        // The tap sound plays before the playEnabled check, so it is heard even when the click
        // is ignored.
        activity.playSound(R.raw.tap);
        // This reference is taken before the playEnabled check, so it is obtained even on ignored
        // clicks; only the surrender and round-12 paths use it.
        ba.g_2 gamesRef = ba.j_2.a().b("games");

        // While playEnabled is false, no view or database change happens.
        if (!activity.playEnabled) return;

        // The surrender check comes before any round check, so a surrendered match never reaches
        // the round logic whatever its round value; gameData.status must not be null, or equals
        // throws.
        if (activity.gameData.status.equals("surrender")) {
            // The own user's pastGames entry for this gameId, and then the game's key under games,
            // each receive null; the opponent's entries are not touched on this path.
            activity.usersReference
                    .f(activity.myUid)
                    .f("pastGames")
                    .f(activity.gameData.gameId)
                    .j(null);

            gamesRef.f(activity.gameData.gameId).j(null);
            // Screen 2 opens only when a callback is attached; without one the click ends with no
            // navigation.
            if (activity.callback != null) activity.callback.openScreen(2);

        } else {
            // Even rounds 0 to 10 are the six category-choice turns; for example round 4 lands
            // here, round 5 goes to the answer branch and round 12 to the end-of-game branch.
            if (activity.round == 0 || activity.round == 2 || activity.round == 4 || activity.round == 6 || activity.round == 8 || activity.round == 10) {
                // ======================== Show the animated panel to choose a category =============================
                activity.opponentAnswered = false;
                // Indices 0 to 13 are shuffled and the first two taken, so the two offered
                // categories always differ; categoryNames and categoryIcons therefore need at
                // least 14 entries.
                ArrayList ob = new ArrayList();
                for (int i = 0; i <= 13; i++) ob.add(i);
                List SingleList = (List) ob;
                Collections.shuffle(SingleList);

                activity.spareValue1 = (int) SingleList.get(0);
                activity.spareValue2 = (int) SingleList.get(1);
                activity.surrenderButton.setVisibility(View.GONE);
                activity.rememberButton.setVisibility(View.GONE);
                activity.textChoose1.setText(activity.categoryNames[activity.spareValue1]);
                activity.textChoose2.setText(activity.categoryNames[activity.spareValue2]);
                // The icons of both picks are kept on the fragment so they can be appended to the
                // shuffle lists below.
                activity.spareValue3 = activity.categoryIcons[activity.spareValue1];
                activity.spareValue4 = activity.categoryIcons[activity.spareValue2];

                // Each side gets its own shuffled copy of every icon with its picked icon
                // appended, so each list ends on the category named in its text; shuffling copies
                // leaves categoryIcons itself in order.
                List leftObList = new ArrayList(Arrays.asList(activity.categoryIcons));
                List rightObList = new ArrayList(Arrays.asList(activity.categoryIcons));
                Collections.shuffle(leftObList);
                Collections.shuffle(rightObList);
                leftObList.add(activity.spareValue3);
                rightObList.add(activity.spareValue4);

                activity.textLyCat1.setVisibility(View.GONE);
                activity.textLyCat2.setVisibility(View.GONE);
                // Both choice layouts are made unclickable here, and this listener never makes
                // them clickable again.
                activity.choose1Layout.setClickable(false);
                activity.choose2Layout.setClickable(false);
                activity.chooseCategory.setVisibility(View.VISIBLE);
                activity.category1Layout.setVisibility(View.VISIBLE);
                activity.category2Layout.setVisibility(View.VISIBLE);

                Animation startAnimLeft = AnimationUtils.loadAnimation(activity.getContext(), R.anim.slidedown);
                Animation startAnimRight = AnimationUtils.loadAnimation(activity.getContext(), R.anim.slideup);
                Animation shuffle_animation = AnimationUtils.loadAnimation(activity.getContext(), R.anim.slidefromleft);
                Animation showAnimation = AnimationUtils.loadAnimation(activity.getContext(), R.anim.fade_in);

                // Both category panels start their slide animations together, and the three posted
                // tasks then run 700, 1200 and 1600 ms after this click, each on its own handler.
                activity.category1Layout.startAnimation(startAnimLeft);
                activity.category2Layout.startAnimation(startAnimRight);
                activity.handler.postDelayed(new StartAnimationTask(activity, shuffle_animation), 700L);
                activity.handler2.postDelayed(new ShowAnimationRunnable(activity, showAnimation), 1200L);
                // The shuffle task receives the two icon lists built above, whose last items are
                // the picked categories' icons.
                activity.handler3.postDelayed(new ShuffleAnimationTask(activity, leftObList, rightObList),1600L);

            } else if (activity.round != 12) {
                // =================================== If there is a category to respond to ===================================
                activity.opponentAnswered = true;
                // Here round must be 1, 3, 5, 7, 9 or 11. Any other value leaves
                // activePlayerToken empty, and the charAt calls below then throw.
                String roundString = activity.getString(R.string.round);
                String activePlayerToken = "";

                // Load the data of the round to play
                if (activity.round == 1) {
                    activity.categoryIndex = activity.gameState.round1Category;
                    activity.question1 = activity.gameState.round1Question1;
                    activity.question2 = activity.gameState.round1Question2;
                    activity.question3 = activity.gameState.round1Question3;
                    // The answer-order strings are read at characters 0, 2 and 4, so they need at
                    // least five characters. For example, "2,0,3" gives slots 2, 0 and 3. A
                    // character with no numeric value gives -1.
                    activity.order1 = Character.getNumericValue(activity.gameState.round1Order.charAt(0));
                    activity.order2 = Character.getNumericValue(activity.gameState.round1Order.charAt(2));
                    activity.order3 = Character.getNumericValue(activity.gameState.round1Order.charAt(4));
                    roundString = roundString + " 1";
                    // The opponent's answers of this round: the challenger's for the challenged player.
                    activePlayerToken = activity.isChallenged ? activity.gameState.round1ChallengerResult : activity.gameState.round1ChallengedResult;
                } else if (activity.round == 3) {
                    // Odd round r reads stored round (r + 1) / 2: round 3 gives (3 + 1) / 2 = 2
                    // here, and round 11 reads the round6 fields and the label " 6".
                    activity.categoryIndex = activity.gameState.round2Category;
                    activity.question1 = activity.gameState.round2Question1;
                    activity.question2 = activity.gameState.round2Question2;
                    activity.question3 = activity.gameState.round2Question3;
                    activity.order1 = Character.getNumericValue(activity.gameState.round2Order.charAt(0));
                    activity.order2 = Character.getNumericValue(activity.gameState.round2Order.charAt(2));
                    activity.order3 = Character.getNumericValue(activity.gameState.round2Order.charAt(4));
                    roundString = roundString + " 2";
                    activePlayerToken = activity.isChallenged ? activity.gameState.round2ChallengerResult : activity.gameState.round2ChallengedResult;
                } else if (activity.round == 5) {
                    activity.categoryIndex = activity.gameState.round3Category;
                    activity.question1 = activity.gameState.round3Question1;
                    activity.question2 = activity.gameState.round3Question2;
                    activity.question3 = activity.gameState.round3Question3;
                    activity.order1 = Character.getNumericValue(activity.gameState.round3Order.charAt(0));
                    activity.order2 = Character.getNumericValue(activity.gameState.round3Order.charAt(2));
                    activity.order3 = Character.getNumericValue(activity.gameState.round3Order.charAt(4));
                    roundString = roundString + " 3";
                    activePlayerToken = activity.isChallenged ? activity.gameState.round3ChallengerResult : activity.gameState.round3ChallengedResult;
                } else if (activity.round == 7) {
                    activity.categoryIndex = activity.gameState.round4Category;
                    activity.question1 = activity.gameState.round4Question1;
                    activity.question2 = activity.gameState.round4Question2;
                    activity.question3 = activity.gameState.round4Question3;
                    activity.order1 = Character.getNumericValue(activity.gameState.round4Order.charAt(0));
                    activity.order2 = Character.getNumericValue(activity.gameState.round4Order.charAt(2));
                    activity.order3 = Character.getNumericValue(activity.gameState.round4Order.charAt(4));
                    roundString = roundString + " 4";
                    activePlayerToken = activity.isChallenged ? activity.gameState.round4ChallengerResult : activity.gameState.round4ChallengedResult;
                } else if (activity.round == 9) {
                    activity.categoryIndex = activity.gameState.round5Category;
                    activity.question1 = activity.gameState.round5Question1;
                    activity.question2 = activity.gameState.round5Question2;
                    activity.question3 = activity.gameState.round5Question3;
                    activity.order1 = Character.getNumericValue(activity.gameState.round5Order.charAt(0));
                    activity.order2 = Character.getNumericValue(activity.gameState.round5Order.charAt(2));
                    activity.order3 = Character.getNumericValue(activity.gameState.round5Order.charAt(4));
                    roundString = roundString + " 5";
                    activePlayerToken = activity.isChallenged ? activity.gameState.round5ChallengerResult : activity.gameState.round5ChallengedResult;
                } else if (activity.round == 11) {
                    activity.categoryIndex = activity.gameState.round6Category;
                    activity.question1 = activity.gameState.round6Question1;
                    activity.question2 = activity.gameState.round6Question2;
                    activity.question3 = activity.gameState.round6Question3;
                    activity.order1 = Character.getNumericValue(activity.gameState.round6Order.charAt(0));
                    activity.order2 = Character.getNumericValue(activity.gameState.round6Order.charAt(2));
                    activity.order3 = Character.getNumericValue(activity.gameState.round6Order.charAt(4));
                    roundString = roundString + " 6";
                    activePlayerToken = activity.isChallenged ? activity.gameState.round6ChallengerResult : activity.gameState.round6ChallengedResult;
                }

                // ==== One value per question, at positions 0, 2 and 4 ====
                activity.opponentChoice1 = Character.getNumericValue(activePlayerToken.charAt(0));
                activity.opponentChoice2 = Character.getNumericValue(activePlayerToken.charAt(2));
                activity.opponentChoice3 = Character.getNumericValue(activePlayerToken.charAt(4));
                // questionNumber restarts at 0 for the loaded round before its views are shown.
                activity.questionNumber = 0;
                // The category name is set before the context check, so it is applied even when
                // the method returns early.
                activity.textCategory.setText(activity.categoryNames[activity.categoryIndex]);

                // Returning here leaves the round fields loaded and opponentAnswered true, but the
                // panels below are not updated.
                if (activity.attachedContext == null) {
                    Log.e("Defend", "Context is null, cannot load animation");
                    return;
                }

                // The indicator takes the categoryIconsSelected entry while the info image further
                // down takes the plain categoryIcons entry; both arrays are indexed by the same
                // categoryIndex.
                activity.categoryIndicatorImg.setImageDrawable(
                        activity.getResources().getDrawable(activity.categoryIconsSelected[activity.categoryIndex])
                );

                activity.textRoundIndicator.setText(roundString);
                activity.resetRoundIndicators();

                activity.playerNameText.setText(activity.playerName);
                activity.opponentNameText.setText(activity.gameData.username);

                // profile images of both players
                activity.setProfilePicture(activity.gameProfilePicPlayer, activity.playerProfilePicture);
                // The player's picture comes from playerProfilePicture, while every opponent
                // image, the large one and the four small icons, uses gameData.picture.
                activity.setProfilePicture(activity.gameProfilePicOpponent, activity.gameData.picture);

                activity.setCircleProfilePicture(activity.iconOpponent1, activity.gameData.picture);
                activity.setCircleProfilePicture(activity.iconOpponent2, activity.gameData.picture);
                activity.setCircleProfilePicture(activity.iconOpponent3, activity.gameData.picture);
                activity.setCircleProfilePicture(activity.iconOpponent4, activity.gameData.picture);

                // Question, picture covers, answer buttons and end-of-round views are hidden and
                // the continue button and category info shown, so the round opens showing only its
                // category and the continue button.
                activity.lyQuestionPicture.setVisibility(View.GONE);
                activity.pictureCover1.setVisibility(View.GONE);
                activity.pictureCover2.setVisibility(View.GONE);
                activity.answerButtons.setVisibility(View.GONE);
                activity.lyEndOfRound.setVisibility(View.GONE);
                activity.continueGameButton.setVisibility(View.VISIBLE);
                activity.lyGameCategoryInfo.setVisibility(View.VISIBLE);
                activity.lyQuestionRegular.setVisibility(View.GONE);
                activity.gameQuestion.setText(activity.categoryNames[activity.categoryIndex]);
                activity.imageCategoryInfo.setImageDrawable(
                        activity.getResources().getDrawable(activity.categoryIcons[activity.categoryIndex])
                );
                activity.lyGame.setVisibility(View.VISIBLE);

            } else {
                // ======================================= Game finished: delete a past game or start a new one =======================================
                if (activity.gameData.status.equals("past")) {
                    // Dit verwijdert het spel
                    activity.usersReference
                            .f(activity.myUid)
                            .f("pastGames")
                            .f(activity.gameData.gameId)
                            .j(null);
                    // For a past match the own pastGames entry and the games entry receive null;
                    // the opponent's entries are not touched and no rematch is created.
                    gamesRef.f(activity.gameData.gameId).j(null);
                } else {
                    // Het start een nieuw spel
                    String key = ba.j_2.a().b("games").h().g();

                    // Het slaat het spel op in beide gebruikingen actieve-spel lijst
                    activity.usersReference
                            .f(activity.myUid)
                            .f("activeGames")
                            .f(key)
                            .j(activity.opponentUid);
                    activity.usersReference
                            .f(activity.opponentUid)
                            .f("activeGames")
                            .f(key)
                            .j(activity.myUid);

                    // The new games entry uses the same key as both activeGames writes above,
                    // recording myUid as challenger, the opponent as challenged and status "p".
                    ba.g_2 gameRef = ba.j_2.a().b("games").f(key);
                    gameRef.f("challenger").j(activity.myUid);
                    gameRef.f("challenged").j(activity.opponentUid);
                    gameRef.f("status").j("p");
                    // lastUpdated takes the server timestamp ba.r_2.a rather than a device clock
                    // value.
                    gameRef.f("lastUpdated").j(ba.r_2.a);

                    // The old match receives null in the own activeGames list whichever branch
                    // follows.
                    activity.usersReference
                            .f(activity.myUid)
                            .f("activeGames")
                            .f(activity.gameData.gameId)
                            .j(null);

                    // A status of "r" plus the opponent's uid, e.g. "rabc" when opponentUid is
                    // "abc", sends null to the old games entry; any other status instead gives the
                    // opponent's old activeGames entry null and sets their pastGames entry for it
                    // to myUid.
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
                                .j(activity.myUid);
                    }
                    // The opponent is notified after all writes are issued; the body is
                    // playerName, a space, then the localized request text.
                    activity.sendPushNotification(
                            activity.opponentUid,
                            activity.getString(R.string.game_request_title),
                            activity.playerName + " " + activity.getString(R.string.game_request_body)
                    );
                }
                // Both end-of-game paths, past match and rematch, finish by opening screen 2 when
                // a callback is set.
                if (activity.callback != null) activity.callback.openScreen(2);
            }
        }
    }
}
