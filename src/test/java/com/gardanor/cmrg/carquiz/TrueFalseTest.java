/*
 * Drives the truefalse quiz as a player would, opened from the main menu's tile of a freshly built
 * MainActivity. The right button is picked by reading the shown statement's key. The tests cover
 * scoring and the end of a run, the medium mode's lock on a stored best, and the high score, coins
 * and XP kept in shared preferences and under users/<uid> in the database. They also cover the ad
 * continue when coins are short and the XP of an expert run. Each test depends on reset() clearing
 * stored state before the menu is built.
 */
package com.gardanor.cmrg.carquiz;

import android.view.View;

import app.quiz.LogoQuizSaveData;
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

@RunWith(RobolectricTestRunner.class)
public class TrueFalseTest {
    /**
     * The menu each quiz is opened from; it is rebuilt after preferences change, so that it reads
     * them afresh.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        reset();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Opens the quiz from the main menu's tile, as the player does. */
    private truefalse start() {
        truefalse screen = open(main, R.id.tile_truefalse, truefalse.class).get();
        idle(1000);
        return screen;
    }

    /** The statement shown; its value is its key, and "_t_" keys are the true ones. */
    private static boolean isTrue(truefalse screen) {
        return screen.questionTextView.getText().toString().contains("_t_");
    }

    /**
     * Picks trueButton when the statement's truth equals right. For example, a "_t_" statement
     * with right false gives falseButton, a wrong answer. The 3000 idle lets the feedback pass
     * before the next step.
     */
    private static void answer(truefalse screen, boolean right) {
        (isTrue(screen) == right ? screen.trueButton : screen.falseButton).performClick();
        idle(3000);
    }

    @Test
    public void aTrueStatementAnsweredTrueScoresAndAFalseOneEndsTheRunWithItsExplanation() {
        // Set before the quiz opens, so its switches are drawn from this value.
        LogoQuizSaveData.musicOff = 1;
        truefalse screen = start();
        // The quick settings show what is stored: music off, sounds on.
        assertFalse(truefalse.musicSwitch.isChecked());
        assertTrue(truefalse.effectsSwitch.isChecked());
        screen.mode1Layout.performClick();
        idle(1000);
        int score = 0;
        boolean answeredTrue = false;
        // Keeps answering correctly until at least one true statement has been met and the one now
        // shown is false, so a false statement is left for the wrong tap below. The score text
        // must rise by one per answer: "score 1", "score 2" and so on.
        while (!answeredTrue || isTrue(screen)) {
            answeredTrue |= isTrue(screen);
            answer(screen, true);
            assertEquals("score " + ++score, screen.scoreText.getText().toString());
        }
        String statement = screen.questionTextView.getText().toString();
        screen.trueButton.performClick();
        idle(3000);
        // A wrong answer shows the statement's explanation, whose key is the statement's own with
        // "_f_" turned into "_s_"; the score stays where it was.
        assertEquals(statement.replace("_f_", "_s_"), screen.answerFeedbackText.getText().toString());
        assertEquals("score " + score, screen.scoreText.getText().toString());
        idle(5000);
        assertEquals(View.VISIBLE, screen.endScreenLayout.getVisibility());
    }

    @Test
    public void mediumStaysLockedUntilTheStoredBestReaches15() {
        truefalse screen = start();
        // While medium is locked, picking it leaves the mode list on screen with the lock showing.
        screen.mode2Layout.performClick();
        idle(1000);
        assertEquals(View.VISIBLE, screen.gameModesLayout.getVisibility());
        assertEquals(View.VISIBLE, screen.lockMediumLayout.getVisibility());

        // The best is stored as the string "15". start() opens a new truefalse, which reads it,
        // hides the lock and lets mode 2 serve statements with "tf_m_" keys.
        main.getSharedPreferences("Myhighscoretfm1", 0).edit().putString("highscorestfm1", "15").commit();
        screen = start();
        assertEquals(View.GONE, screen.lockMediumLayout.getVisibility());
        screen.mode2Layout.performClick();
        idle(1000);
        assertEquals(View.GONE, screen.gameModesLayout.getVisibility());
        assertEquals(true, screen.questionTextView.getText().toString().startsWith("tf_m_"));
    }

    @Test
    public void theHighScoreAndXpAreSaved() {
        // account() gives the uid under which the database path for this player's scores and XP is
        // read.
        String uid = account("tf@test.invalid");
        truefalse screen = start();
        screen.mode1Layout.performClick();
        idle(1000);
        // One right and one wrong answer end the run with 1 point, which is above the empty best
        // of 0 and so is a new high score.
        answer(screen, true);
        answer(screen, false);
        idle(15000);
        assertEquals("1", screen.endScoreText.getText().toString());
        assertEquals(screen.getString(R.string.newhighscore), screen.scoreHeaderText.getText().toString());
        assertEquals("1", screen.getSharedPreferences("Myhighscoretfm1", 0).getString("highscorestfm1", "0"));
        assertEquals(Integer.valueOf(1), read("users/" + uid + "/scores/highscoretruefalsem1", Integer.class));
        // The point beat the old best of 0: 5 coins, and as much XP.
        assertEquals("5", screen.getSharedPreferences("MyCoins", 0).getString("coins", "0"));
        assertEquals(5, screen.getSharedPreferences("MyXP", 0).getInt("xp", 0));
        assertEquals(Integer.valueOf(5), read("users/" + uid + "/xp", Integer.class));
        tap(screen.keepGoingButton);
        // Continuing with coins takes the balance from 5 to 1, a cost of 4, and hides the end
        // screen.
        tap(screen.continueCoinsButton);
        assertEquals("1", screen.getSharedPreferences("MyCoins", 0).getString("coins", "0"));
        assertEquals(View.GONE, screen.endScreenLayout.getVisibility());
    }

    @Test
    public void withTooFewCoinsContinueWithTheAdCarriesOnTheRun() {
        truefalse screen = start();
        // After reset() the player has no coins, so the coin continue can only fail here.
        screen.mode4Layout.performClick();
        idle(1000);
        answer(screen, false);
        idle(15000);
        tap(screen.keepGoingButton);
        // With too few coins only a toast appears, and the continue choices stay on screen.
        tap(screen.continueCoinsButton);
        assertEquals(screen.getString(R.string.notenoughcoins), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, screen.continueLayout.getVisibility());
        // Watching the ad resumes the run: both layouts hide, and the next right answer counts
        // from 0 to "score 1".
        tap(screen.continueWatchAdButton);
        idle(1000);
        assertEquals(View.GONE, screen.endScreenLayout.getVisibility());
        assertEquals(View.GONE, screen.continueLayout.getVisibility());
        answer(screen, true);
        assertEquals("score 1", screen.scoreText.getText().toString());
    }

    @Test
    public void anExpertRunUnderAStoredBestOf100AddsItsXpOnce() {
        // The stored values are written before the menu is rebuilt, so the new MainActivity and
        // the quiz read them.
        main.getSharedPreferences("Myhighscoretf", 0).edit().putString("highscorestf", "100").commit();
        main.getSharedPreferences("MyPrefACH", 0).edit().putString("sachvmt3", "2").commit();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        truefalse screen = start();
        screen.mode4Layout.performClick();
        idle(1000);
        answer(screen, true);
        answer(screen, false);
        idle(15000);
        assertEquals(View.VISIBLE, screen.endScreenLayout.getVisibility());
        // After one point in mode 4 under a best of 100, the stored XP is 2, which the test reads
        // as the run's XP having been added a single time.
        assertEquals(2, screen.getSharedPreferences("MyXP", 0).getInt("xp", 0));
    }
}
