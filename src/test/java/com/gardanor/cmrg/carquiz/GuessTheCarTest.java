/*
 * Robolectric tests that drive the guess-the-car quiz from the main menu's tile and check its
 * score, coins, buyable tiles, end screen, high score, continue options, leaderboard and music
 * settings. Each test gets a fresh MainActivity from setUp after MainDriver.reset, opens the quiz
 * through start(), and plays with answer(). answer() taps a button and then advances the looper
 * clock, so the next car or the end screen is in place before anything is checked. Coins are
 * checked both on screen and in the MyCoins preferences, where they are kept as strings.
 */
package com.gardanor.cmrg.carquiz;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.gardanor.cmrg.carquiz.MainDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GuessTheCarTest {
    private MainActivity main;

    @Before
    public void setUp() {
        // reset has to run before the activity is built, so MainActivity starts with no one signed
        // in, nothing bought and the static flags shownXp and promptAllowed cleared.
        reset();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Opens the quiz from the main menu's tile, as the player does; the window then gets focus. */
    private guessthecar start() {
        guessthecar screen = open(main, R.id.tile_guessthecar, guessthecar.class).windowFocusChanged(true).get();
        // One second of looper time lets the work the quiz posts while starting run before the
        // first tap.
        idle(1000);
        return screen;
    }

    /** The first name button always holds the car shown; the others hold decoys. */
    private void answer(guessthecar screen, boolean right) {
        tap(right ? screen.car1Button : screen.car3Button);
        // Each test reads the screen only after four seconds of looper time have passed, by which
        // point the next car or the end screen is expected.
        idle(4000);
    }

    @Test
    public void rightAnswerScoresAndBringsTheNextCar() {
        guessthecar screen = start();
        String car = screen.car1Button.getText().toString();
        answer(screen, true);
        assertEquals("score 1", screen.scoreText.getText().toString());
        assertEquals("5", screen.coinsText.getText().toString());
        assertEquals("5", screen.getSharedPreferences("MyCoins", 0).getString("coins", "0"));
        // The first button always holds the current car, so a changed text there shows that a new
        // car was loaded.
        assertNotEquals(car, screen.car1Button.getText().toString());
        assertEquals(View.VISIBLE, screen.squaresLayout.getVisibility());
        assertEquals(View.VISIBLE, screen.square1.getVisibility());
        assertEquals(View.GONE, screen.endScreenLayout.getVisibility());
    }

    @Test
    public void wrongAnswerEndsTheRoundOnTheEndScreenAndBackLeaves() {
        guessthecar screen = start();
        answer(screen, true);
        answer(screen, false);
        assertEquals(View.VISIBLE, screen.endScreenLayout.getVisibility());
        // The final score text is checked only after ten more seconds, so it is expected to be
        // filled in some time after the end screen appears.
        idle(10000);
        assertEquals("1", screen.endScoreText.getText().toString());
        // Back from the end screen is expected to start MainActivity, as the next started intent
        // shows, rather than only closing the quiz.
        screen.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTileCostsItsPriceAndIsRefusedWhenCoinsAreShort() {
        // The player starts with 3 coins and the two tile taps together bring them down to 1.
        // Square18 is then refused with the not-enough-coins toast and stays visible, so its price
        // is above 1.
        main.getSharedPreferences("MyCoins", 0).edit().putString("coins", "3").apply();
        guessthecar screen = start();
        tap(screen.square16);
        tap(screen.square17);
        assertEquals(View.INVISIBLE, screen.square17.getVisibility());
        assertEquals("1", screen.coinsText.getText().toString());
        assertEquals("1", screen.getSharedPreferences("MyCoins", 0).getString("coins", "0"));
        tap(screen.square18);
        assertEquals(screen.getString(R.string.notenoughcoins), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, screen.square18.getVisibility());
        assertEquals("1", screen.coinsText.getText().toString());
    }

    @Test
    public void highScoreIsSavedLocallyAndUnderTheBoardKey() {
        // A signed-in account is needed so the high score can be expected under users/<uid>/scores
        // as well as in local preferences.
        String uid = account("gtc@test.invalid");
        guessthecar screen = start();
        answer(screen, true);
        answer(screen, true);
        answer(screen, false);
        idle(10000);
        assertEquals("2", screen.endScoreText.getText().toString());
        assertEquals(screen.getString(R.string.newhighscore), screen.endTitleText.getText().toString());
        assertEquals("2", screen.getSharedPreferences("Myhighscoregtc", 0).getString("highscoresgtc", "0"));
        assertEquals(Integer.valueOf(2), read("users/" + uid + "/scores/highscoregtc", Integer.class));
        // 5 coins per right answer, then the end screen counts 5 per point above the old best of 0.
        assertEquals("10", screen.endCoinsAwardText.getText().toString());
        assertEquals("20", screen.getSharedPreferences("MyCoins", 0).getString("coins", "0"));
        // Keep going paid with coins takes 4, bringing 20 down to 16, and hides the end screen.
        tap(screen.keepGoingButton);
        tap(screen.continueCoinsButton);
        assertEquals("16", screen.getSharedPreferences("MyCoins", 0).getString("coins", "0"));
        assertEquals(View.GONE, screen.endScreenLayout.getVisibility());
    }

    @Test
    public void withTooFewCoinsContinueWithTheAdResumesTheRound() {
        guessthecar screen = start();
        // Starting from zero coins, a wrong first answer leaves nothing to pay for a continue, so
        // the coin option is refused and the continue layout stays open.
        answer(screen, false);
        idle(10000);
        tap(screen.keepGoingButton);
        tap(screen.continueCoinsButton);
        assertEquals(screen.getString(R.string.notenoughcoins), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, screen.continueLayout.getVisibility());
        tap(screen.continueWatchAdButton);
        // After the ad and three seconds of looper time both overlays are gone and the same round
        // goes on, so the next right answer scores 1.
        idle(3000);
        assertEquals(View.GONE, screen.endScreenLayout.getVisibility());
        assertEquals(View.GONE, screen.continueLayout.getVisibility());
        answer(screen, true);
        assertEquals("score 1", screen.scoreText.getText().toString());
    }

    @Test
    public void endScreenOpensThisQuizsBoardAndBackClosesIt() {
        // The board needs a signed-in account; the test checks that the board fragment is given
        // this quiz's key, highscoregtc.
        account("gtc-board@test.invalid");
        guessthecar screen = start();
        answer(screen, false);
        idle(10000);
        screen.leaderboardButton.performClick();
        idle(1000);
        assertEquals(View.VISIBLE, screen.leaderboardLayout.getVisibility());
        assertEquals("highscoregtc", ((LeaderboardFragment) screen.t().L(R.id.fragmentleaderboard)).quizKey);
        // Back here only closes the board layout; it does not leave the quiz.
        screen.onBackPressed();
        assertEquals(View.GONE, screen.leaderboardLayout.getVisibility());
    }

    @Test
    public void quickSettingsTurnTheMusicOffAndStoreIt() {
        guessthecar screen = start();
        assertNotNull(screen.musicPlayer);
        tap(screen.settingsOpenButton);
        assertEquals(View.VISIBLE, screen.quickSetupLayout.getVisibility());
        // bgmSwitch and soundEffectsSwitch are static fields of guessthecar, so they are read from
        // the class and outlive the screen that set them.
        assertTrue(guessthecar.soundEffectsSwitch.isChecked());
        tap(guessthecar.bgmSwitch);
        assertNull(screen.musicPlayer);
        tap(screen.closeSettingsLayout);
        assertEquals(View.GONE, screen.quickSetupLayout.getVisibility());
        // Music turned off is stored as "1" under bgmusic in Mysettings. A screen started
        // afterwards reads it and creates no music player, while the sound-effects switch stays
        // on.
        assertEquals("1", screen.getSharedPreferences("Mysettings", 0).getString("bgmusic", "0"));
        screen = start();
        assertNull(screen.musicPlayer);
        assertFalse(guessthecar.bgmSwitch.isChecked());
        assertTrue(guessthecar.soundEffectsSwitch.isChecked());
    }
}
