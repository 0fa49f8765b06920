/*
 * Robolectric tests of pricehl, the higher-or-lower quiz on car price, opened from MainActivity's
 * tile. answer() compares quiz.prices at rightCar and leftCar and clicks buttonLeft for a higher
 * guess, buttonRight for lower. The tests check scoring, the end of a run with saves to
 * Myhighscore, MyCoins, MyXP and the account, the smaller coin payout below the best, and
 * continuing after an ad.
 */
package com.gardanor.cmrg.carquiz;

import android.view.View;

import com.google.firebase.auth.FirebaseAuth;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import static com.gardanor.cmrg.carquiz.MainDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PriceHlTest {
    MainActivity main;

    @Before
    public void setUp() {
        reset();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    pricehl open() {
        // 100 ms of idle lets the first pair be set before any test reads rightCar or leftCar.
        pricehl quiz = MainDriver.open(main, R.id.tile_pricehl, pricehl.class).get();
        idle(100);
        return quiz;
    }

    static void answer(pricehl quiz, boolean right) {
        // Strict greater-than: equal prices count as lower, so a tie clicks buttonRight for a
        // right answer; ten seconds cover the result and, after a wrong answer, the end screen.
        boolean higher = quiz.prices[quiz.rightCar] > quiz.prices[quiz.leftCar];
        (higher == right ? quiz.buttonLeft : quiz.buttonRight).performClick();
        idle(10000);
    }

    @Test
    public void aRightAnswerScoresAndBringsTheNextCar() {
        pricehl quiz = open();
        int right = quiz.rightCar;
        answer(quiz, true);
        assertEquals("score 1", quiz.scoreLabel.getText().toString());
        assertEquals("the right car moved to the left", right, quiz.leftCar);
        assertEquals(String.valueOf(quiz.prices[right]), quiz.priceText.getText().toString());
        // Names are expected as "carname_" followed by the car's index, and the old car's price as
        // a plain number.
        assertEquals("carname_" + right, quiz.oldNameText.getText().toString());
        assertEquals("carname_" + quiz.rightCar, quiz.newNameText.getText().toString());
        assertTrue(quiz.rightCar != right);
        assertEquals(View.GONE, quiz.endScreen.getVisibility());
    }

    @Test
    public void aWrongAnswerEndsTheRunAndStoresTheHighScore() {
        // The account gets 450 XP and is signed out, then MainActivity is started again and signed
        // in through its own screens, so the quiz runs for that uid.
        String uid = account("ph@example.com");
        ba.j_2.a().b("users/" + uid + "/xp").j(450);
        FirebaseAuth.getInstance().signOut();
        main = start();
        signIn(main, "ph@example.com");
        pricehl quiz = open();
        answer(quiz, true);
        answer(quiz, true);
        answer(quiz, false);
        assertEquals(View.VISIBLE, quiz.endScreen.getVisibility());
        assertEquals("2", quiz.scoreText.getText().toString());
        assertEquals("2", quiz.highScoreText.getText().toString());
        assertEquals("2", quiz.getSharedPreferences("Myhighscore", 0).getString("highscores", "0"));
        assertEquals(Integer.valueOf(2), read("users/" + uid + "/scores/highscorepriceml", Integer.class));
        // A new best counts 5 coins for each point above the old one, and as much XP.
        assertEquals("10", quiz.countText.getText().toString());
        assertEquals("10", quiz.getSharedPreferences("MyCoins", 0).getString("coins", "0"));
        // 450 stored XP plus the 10 earned gives 460, which the menu rebuilt from the back intent
        // is expected to show.
        assertEquals(460, quiz.getSharedPreferences("MyXP", 0).getInt("xp", 0));
        assertEquals(Integer.valueOf(10), read("users/" + uid + "/coins", Integer.class));
        quiz.findViewById(R.id.ph_end_lb).performClick();
        idle(100);
        assertEquals("2", ((android.widget.TextView) quiz.findViewById(R.id.score_player)).getText().toString());
        quiz.onBackPressed();
        assertEquals(View.GONE, quiz.leaderboardLayout.getVisibility());
        quiz.onBackPressed();
        android.content.Intent back = shadowOf(quiz).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // The menu is built from the intent that back started, and five seconds let its header
        // count reach the stored value.
        MainActivity menu = Robolectric.buildActivity(MainActivity.class, back).setup().get();
        idle(5000);
        assertEquals("the header counts up to the stored XP", "460 XP", menu.xpButton.getText().toString());
        assertEquals("the XP info line showed once", View.GONE, menu.xpInfoLayout.getVisibility());
    }

    @Test
    public void belowTheBestEachPointWinsTwoCoins() {
        // An old best of 5 is set before opening; a final score of 1 stays below it, so 2 coins
        // are paid and the best is unchanged.
        main.getSharedPreferences("Myhighscore", 0).edit().putString("highscores", "5").apply();
        pricehl quiz = open();
        answer(quiz, true);
        answer(quiz, false);
        assertEquals("2", quiz.countText.getText().toString());
        assertEquals("2", quiz.getSharedPreferences("MyCoins", 0).getString("coins", "0"));
        assertEquals("5", quiz.getSharedPreferences("Myhighscore", 0).getString("highscores", "0"));
    }

    @Test
    public void aWatchedAdContinuesTheRunFromItsScore() {
        pricehl quiz = open();
        answer(quiz, true);
        answer(quiz, false);
        // Continue shows the ad offer; taking the ad is expected to close the end screen with the
        // score still 1.
        quiz.findViewById(R.id.ph_end_continue).performClick();
        assertEquals(View.VISIBLE, quiz.adOfferLayout.getVisibility());
        quiz.findViewById(R.id.ph_offer_ad).performClick();
        idle(1000);
        assertEquals(View.GONE, quiz.endScreen.getVisibility());
        assertEquals(1, quiz.score);
        answer(quiz, true);
        assertEquals("score 2", quiz.scoreLabel.getText().toString());
        answer(quiz, false);
        // Only the point won after the continue is counted: 5 coins for it, a new best.
        assertEquals("5", quiz.countText.getText().toString());
        assertEquals("2", quiz.highScoreText.getText().toString());
    }
}
