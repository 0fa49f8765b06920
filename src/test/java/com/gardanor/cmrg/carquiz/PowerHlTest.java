/*
 * Robolectric tests of the powerhl higher-or-lower quiz on car power, opened from MainActivity's
 * tile. answer() finds both cards' names in R.array.carname and reads the power at the same index
 * of R.array.carpower to press the right or wrong button. The tests check the score label, the end
 * screen, the stored high score, coins and XP, both continue offers, the quiz's leaderboard and
 * leaving to the menu.
 */
package com.gardanor.cmrg.carquiz;

import android.view.View;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.gardanor.cmrg.carquiz.MainDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PowerHlTest {
    private MainActivity main;

    @Before
    public void setUp() {
        reset();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Opens the quiz from the main menu's button, as the player does. */
    private powerhl start() {
        // One second of looper time passes and the hint view is tapped before any answer, so every
        // test starts from the first shown pair.
        powerhl screen = open(main, R.id.tile_powerhl, powerhl.class).get();
        idle(1000);
        tap(screen, R.id.hint_pwhl);
        return screen;
    }

    /** The power of the car whose name the card shows, from the quiz's data. */
    private int power(powerhl screen, TextView name) {
        // The two arrays are read as parallel by index; a name missing from carname gives -1 and
        // the carpower lookup then throws ArrayIndexOutOfBoundsException.
        int car = Arrays.asList(screen.getResources().getStringArray(R.array.carname)).indexOf(name.getText().toString());
        return screen.getResources().getIntArray(R.array.carpower)[car];
    }

    private void answer(powerhl screen, boolean right) {
        // Equal power counts as higher here, so a tie presses higher for a right answer; three
        // seconds let the result settle before the asserts.
        boolean higher = power(screen, screen.rightNameText) >= power(screen, screen.leftNameText);
        tap(higher == right ? screen.higherButton : screen.lowerButton);
        idle(3000);
    }

    @Test
    public void rightAnswerScoresAndBringsTheNextCar() {
        powerhl screen = start();
        // The guessed car is expected to move to the left card with its power shown as "<n> hp",
        // and a different car to take the right card.
        String guessed = screen.rightNameText.getText().toString();
        answer(screen, true);
        assertEquals("score 1", screen.scoreLabel.getText().toString());
        assertEquals(guessed, screen.leftNameText.getText().toString());
        assertEquals(power(screen, screen.leftNameText) + " hp", screen.leftPowerText.getText().toString());
        assertNotEquals(guessed, screen.rightNameText.getText().toString());
        assertEquals(View.VISIBLE, screen.higherButton.getVisibility());
    }

    @Test
    public void wrongAnswerEndsTheRunOnTheEndScreen() {
        powerhl screen = start();
        answer(screen, false);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.endscreen).getVisibility());
        assertEquals(View.INVISIBLE, screen.higherButton.getVisibility());
        assertEquals("score 0", screen.scoreLabel.getText().toString());
    }

    @Test
    public void highScoreIsSavedLocallyAndUnderTheBoardKey() {
        String uid = account("pwhl@test.invalid");
        powerhl screen = start();
        answer(screen, true);
        answer(screen, true);
        answer(screen, false);
        // Ten seconds of looper time let the end screen and the score saves finish before anything
        // is read.
        idle(10000);
        assertEquals("2", screen.scoreText.getText().toString());
        assertEquals(screen.getString(R.string.newhighscore), screen.highScoreLabel.getText().toString());
        assertEquals("2", screen.getSharedPreferences("Myhighscorepower", 0).getString("highscorepower", "0"));
        assertEquals(Integer.valueOf(2), read("users/" + uid + "/scores/highscorepwhl", Integer.class));
        // Both points beat the old best of 0: 5 coins each, stored, and as much XP.
        assertEquals("10", screen.getSharedPreferences("MyCoins", 0).getString("coins", "0"));
        assertEquals(10, screen.getSharedPreferences("MyXP", 0).getInt("xp", 0));
        // With 10 coins, continuing is expected to leave 6, so the coin offer costs 4 and closes
        // the end screen.
        tap(screen, R.id.keepgoing_pwhl);
        tap(screen.adOfferLayout);
        assertEquals("6", screen.totalText.getText().toString());
        assertEquals(View.GONE, screen.endScreen.getVisibility());
    }

    @Test
    public void withTooFewCoinsContinueWithTheAdResumesTheRun() {
        powerhl screen = start();
        answer(screen, false);
        idle(10000);
        tap(screen, R.id.keepgoing_pwhl);
        tap(screen.adOfferLayout);
        assertEquals(screen.getString(R.string.notenoughcoins), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, screen.continueLayout.getVisibility());
        tap(screen.adButtonLayout);
        idle(3000);
        assertEquals(View.GONE, screen.findViewById(R.id.endscreen).getVisibility());
        assertEquals(View.GONE, screen.continueLayout.getVisibility());
        assertEquals(View.VISIBLE, screen.higherButton.getVisibility());
        answer(screen, true);
        assertEquals("score 1", screen.scoreLabel.getText().toString());
    }

    @Test
    public void endScreenOpensThisQuizsBoardAndBackClosesIt() {
        account("pwhl-board@test.invalid");
        powerhl screen = start();
        answer(screen, false);
        idle(10000);
        screen.findViewById(R.id.leaderboard_pwhl).performClick();
        idle(1000);
        assertEquals(View.VISIBLE, screen.leaderboardLayout.getVisibility());
        assertEquals("highscorepwhl", ((LeaderboardFragment) screen.t().L(R.id.fragmentleaderboard)).quizKey);
        screen.onBackPressed();
        assertEquals(View.GONE, screen.leaderboardLayout.getVisibility());
    }

    @Test
    public void backLeavesForTheMainMenu() {
        powerhl screen = start();
        screen.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
