/*
 * Robolectric tests of speedhl, the higher-or-lower quiz on top speed, opened from MainActivity's
 * tile with a fresh account. answer() compares quiz.speeds at guessCar and knownCar and idles 2 s
 * after a right answer or 12 s after a wrong one, so the end screen is done before the asserts.
 * The tests check scoring, saves of the best, coins and XP, both continue offers, the reward
 * bonus, the speed-master achievement and back to the menu.
 */
package com.gardanor.cmrg.carquiz;

import android.view.View;
import android.widget.TextView;

import app.quiz.AchievementStore;
import app.quiz.LogoQuizSaveData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SpeedHlTest {
    speedhl quiz;
    String uid;

    @Before
    public void startFromTheMenu() {
        MainDriver.reset();
        // The static achievement state is zeroed, since a value set by an earlier test would
        // otherwise remain.
        AchievementStore.achievementState7 = 0;
        uid = MainDriver.account("shl" + System.nanoTime() + "@x.org");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        quiz = MainDriver.open(main, R.id.tile_speedhl, speedhl.class).get();
        idle(1);
    }

    /**
     * Takes seconds, unlike MainDriver.idle, which takes milliseconds.
     */
    void idle(int seconds) {
        MainDriver.idle(seconds * 1000L);
    }

    String text(int id) {
        return ((TextView) quiz.findViewById(id)).getText().toString();
    }

    /** Taps higher or lower, rightly or wrongly, by the speeds of the two cars shown. */
    void answer(boolean right) {
        // Strict greater-than: equal speeds count as lower, so a tie clicks lower for a right
        // answer.
        boolean faster = quiz.speeds[quiz.guessCar] > quiz.speeds[quiz.knownCar];
        quiz.findViewById(faster == right ? R.id.shl_higher : R.id.shl_lower).performClick();
        idle(right ? 2 : 12);
    }

    @Test
    public void rightAnswerScoresAndBringsTheNextCar() {
        String guessed = text(R.id.shl_guess_name);
        int guessedSpeed = quiz.speeds[quiz.guessCar];
        answer(true);
        assertEquals("score 1", text(R.id.shl_score));
        assertEquals(guessed, text(R.id.shl_car_name));
        // The guessed car is expected to move to the known card with its speed shown as "<n> kmh".
        assertEquals(guessedSpeed + " kmh", text(R.id.shl_car_speed));
        assertNotEquals(guessed, text(R.id.shl_guess_name));
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.shl_buttons).getVisibility());
    }

    @Test
    public void wrongAnswerEndsTheRunAndSavesTheHighScoreCoinsAndXp() {
        answer(true);
        answer(true);
        answer(false);
        assertEquals(View.VISIBLE, quiz.endScreen.getVisibility());
        assertEquals("2", text(R.id.shl_end_score));
        assertEquals("newhighscore", text(R.id.shl_end_highscore_label));
        assertEquals("2", quiz.getSharedPreferences("Myhighscorespeed", 0).getString("highscoresspeed", null));
        assertEquals(Integer.valueOf(2), MainDriver.read("users/" + uid + "/scores/highscoreshl", Integer.class));
        // A new best pays 5 coins a point, and as much XP.
        assertEquals("10", text(R.id.shl_end_coins_won));
        assertEquals("10", quiz.getSharedPreferences("MyCoins", 0).getString("coins", null));
        assertEquals(10, quiz.getSharedPreferences("MyXP", 0).getInt("xp", 0));

        quiz.findViewById(R.id.shl_leaderboard).performClick();
        idle(1);
        // The leaderboard button is expected to leave something under key highscoreshl and show
        // leaderboardLayout.
        assertNotNull(quiz.t().M("highscoreshl"));
        assertEquals(View.VISIBLE, quiz.leaderboardLayout.getVisibility());
    }

    @Test
    public void continueWithTheAdResumesTheRunWithItsScore() {
        answer(true);
        answer(false);
        // Taking the ad is expected to close the end screen and the loading view, keeping score 1.
        MainDriver.tap(quiz, R.id.shl_continue);
        MainDriver.tap(quiz, R.id.shl_continue_ad);
        idle(2);
        assertEquals(View.GONE, quiz.endScreen.getVisibility());
        assertEquals(View.GONE, quiz.loadingView.getVisibility());
        assertEquals("score 1", text(R.id.shl_score));
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.shl_buttons).getVisibility());
        answer(true);
        assertEquals("score 2", text(R.id.shl_score));
        answer(false);
        // Only the point after the continue is paid again: 5 coins on top of the first 5.
        assertEquals("10", text(R.id.shl_end_coins_won));
    }

    @Test
    public void continueWithCoinsCostsFour() {
        // The first run pays 5 coins for its point; continuing costs 4 and leaves 1, and the
        // second end adds nothing since no point followed, so 1 coin is below the price and only
        // the toast shows.
        answer(true);
        answer(false);
        MainDriver.tap(quiz, R.id.shl_continue);
        MainDriver.tap(quiz, R.id.shl_continue_coins);
        assertEquals("1", quiz.getSharedPreferences("MyCoins", 0).getString("coins", null));
        assertEquals(View.GONE, quiz.endScreen.getVisibility());
        answer(false);
        MainDriver.tap(quiz, R.id.shl_continue);
        MainDriver.tap(quiz, R.id.shl_continue_coins);
        assertEquals("notenoughcoins", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, quiz.endScreen.getVisibility());
    }

    @Test
    public void rewardedBonusAddsFiftyCoins() {
        // With interstitials off and the next reward offer forced to 1, a run ended at 0 offers
        // the reward, which is expected to add 50 coins.
        LogoQuizSaveData.interstitialAdDisabled = 1;
        quiz.nextRewardOffer = 1;
        answer(false);
        quiz.findViewById(R.id.shl_reward).performClick();
        idle(5);
        assertEquals("50", text(R.id.shl_end_coins));
        assertEquals("50", quiz.getSharedPreferences("MyCoins", 0).getString("coins", null));
    }

    @Test
    public void aBestOfHundredUnlocksTheSpeedMasterBanner() {
        // A best of 100 is committed before a new activity is built; the pair's slower choice ends
        // the run, and the achievement overlay is expected to show, with state 2 locally and under
        // ach_sml, then hide ten seconds later.
        quiz.getSharedPreferences("Myhighscorespeed", 0).edit().putString("highscoresspeed", "100").commit();
        quiz = Robolectric.buildActivity(speedhl.class).setup().get();
        boolean faster = quiz.speeds[quiz.guessCar] > quiz.speeds[quiz.knownCar];
        quiz.findViewById(faster ? R.id.shl_lower : R.id.shl_higher).performClick();
        idle(4);
        assertEquals(View.VISIBLE, quiz.overlayView.getVisibility());
        assertEquals("achievemnt_7", text(R.id.shl_achievement_header));
        assertEquals(2, AchievementStore.achievementState7);
        assertEquals(Integer.valueOf(2), MainDriver.read("users/" + uid + "/achievements/ach_sml", Integer.class));
        idle(10);
        assertEquals(View.GONE, quiz.overlayView.getVisibility());
    }

    @Test
    public void backReturnsToTheMenu() {
        // Back during a run is expected to start MainActivity.
        quiz.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
    }
}
