/*
 * Robolectric tests of a turn-based match against a second account, reached through MainActivity's
 * open-games list. setUp reuses OpenGamesTest's set-up for the two accounts and MainActivity.
 * open() puts game g1 with the rounds played so far in place, links it to both players and taps
 * the first game's play button. settle() from OpenGamesTest drains pending work after each step.
 * The tests answer questions, surrender and send reminders, then read the game, stats, xp and
 * coins back with OpenGamesTest.read.
 */
package com.gardanor.cmrg.carquiz;

import android.os.Looper;
import android.view.View;
import android.widget.Button;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.gardanor.cmrg.carquiz.OpenGamesTest.game;
import static com.gardanor.cmrg.carquiz.OpenGamesTest.read;
import static com.gardanor.cmrg.carquiz.OpenGamesTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 37: a turn-based match against Bob, opened from MainActivity's open-games list. */
@RunWith(RobolectricTestRunner.class)
public class MultiplayerTest {
    String me, bob;
    MainActivity main;

    @Before
    public void setUp() {
        // OpenGamesTest's setUp is called by hand so its accounts and MainActivity can be reused
        // here.
        OpenGamesTest start = new OpenGamesTest();
        start.setUp();
        me = start.me;
        bob = start.bob;
        main = start.main;
    }

    /** Bob challenged me; the rounds played so far are in R1..R6 (category 0, questions MC_1..3). */
    MultiplayerFragment open(String status, int rounds, int scorecer, int scoreced) throws Exception {
        Map<String, Object> game = game(bob, me, status, rounds, scorecer, scoreced);
        // Each R<r> holds two turns, so rounds counts turns. R<r> exists when rounds > 2r-2 and
        // holds both answer strings when rounds > 2r-1; otherwise it holds only the side that goes
        // first in it, ced in odd rounds and cer in even ones. For example, rounds 11 fills R1 to
        // R5 and gives R6 only cer, leaving ced's turn open; rounds 2 fills R1 and adds no R2.
        for (int r = 1; r <= 6 && rounds > 2 * r - 2; r++) {
            Map<String, Object> round = new HashMap<>();
            round.put("cat", 0);
            round.put("q1", "MC_1");
            round.put("q2", "MC_2");
            round.put("q3", "MC_3");
            round.put("r", "0_0_0");
            boolean both = rounds > 2 * r - 1;
            if (both || r % 2 == 1) round.put("ced", "1_1_0");
            if (both || r % 2 == 0) round.put("cer", "1_0_1");
            game.put("R" + r, round);
        }
        ba.j_2.a().b("games/g1").j(game);
        ba.j_2.a().b("users/" + me + "/activeGames/g1").j(bob);
        ba.j_2.a().b("users/" + bob + "/activeGames/g1").j(me);
        main.findViewById(R.id.btn_opengames).performClick();
        settle();
        OpenGamesFragment games = (OpenGamesFragment) main.t().L(R.id.fragmentopengames);
        games.gamesRecycler.getChildAt(0).findViewById(R.id.play).performClick();
        settle();
        return (MultiplayerFragment) main.t().L(R.id.fragmentmultiplayer);
    }

    /**
     * Gives the first of the four answer buttons whose text equals correctAnswer when right is
     * true, or the first whose text differs when it is false. Throws an AssertionError if no
     * button fits.
     */
    static Button answer(MultiplayerFragment mp, boolean right) {
        for (Button b : new Button[]{mp.answerButton1, mp.answerButton2, mp.answerButton3, mp.answerButton4}) {
            if (b.getText().equals(mp.correctAnswer) == right) return b;
        }
        throw new AssertionError();
    }

    @Test
    public void answersAreScoredAndStoredUnderTheRoundAndTheTurnPasses() throws Exception {
        MultiplayerFragment mp = open("p", 0, 0, 0);
        mp.playButton.performClick();
        // Five seconds of looper time pass before the category cards are expected to be clickable.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue("the category cards can be chosen", mp.choose1Layout.isClickable());
        mp.choose1Layout.performClick();
        int category = mp.categoryIndex;
        // Choosing a category is expected to record the first question under R1/q1.
        assertEquals(mp.question1, read("games/g1/R1/q1"));

        answer(mp, true).performClick();
        mp.continueGameButton.performClick();
        answer(mp, false).performClick();
        mp.continueGameButton.performClick();
        answer(mp, true).performClick();
        mp.continueGameButton.performClick();
        settle();

        String answers = (String) read("games/g1/R1/ced");
        // The right answers show as 1 and the wrong one as 2, 3 or 4, depending on which wrong
        // button was found first. The two right answers give 2 points, both on the game and in my
        // stats for the chosen category. The turn then passes, with one round counted and status
        // a.
        assertTrue(answers, answers.matches("1_[234]_1"));
        assertEquals(2L, read("games/g1/scoreced"));
        assertEquals(2L, read("users/" + me + "/mpStats/c" + category + "/points"));
        assertEquals(1L, read("games/g1/rounds"));
        assertEquals("a", read("games/g1/status"));
        assertEquals(View.GONE, mp.lyGame.getVisibility());
        assertEquals(mp.s(R.string.playing), mp.playButton.getText().toString());
        assertFalse(mp.playEnabled);
    }

    @Test
    public void afterTheLastRoundTheWinnerGetsXpAndStats() throws Exception {
        // Eleven turns are played and the score is 14 to 14. The loop continues to each question
        // and answers it right, so the twelfth turn ends the game with me ahead 17 to 14.
        MultiplayerFragment mp = open("a", 11, 14, 14);
        mp.playButton.performClick();
        for (int q = 0; q < 3; q++) {
            mp.continueGameButton.performClick();
            answer(mp, true).performClick();
        }
        mp.continueGameButton.performClick();
        settle();

        assertEquals("e", read("games/g1/status"));
        assertEquals(12L, read("games/g1/rounds"));
        assertEquals(1L, read("users/" + me + "/mpStats/w"));
        assertEquals(1L, read("users/" + bob + "/mpStats/l"));
        assertEquals("17 right answers, a win and its achievement", 17 * 5 + 10 + 50, ((Long) read("users/" + me + "/xp")).intValue());
        assertEquals("50 for the win, 30 for reaching level 1", 80L, read("users/" + me + "/coins"));
        assertEquals(14 * 5L, read("users/" + bob + "/xp"));
        assertEquals(15L, read("users/" + bob + "/coins"));
        assertEquals(mp.s(R.string.youwon), mp.winLooseIndicator.getText().toString());
    }

    @Test
    public void surrenderEndsTheGame() throws Exception {
        // Surrender, confirmed in the dialog, sets status surrender and drops the game from my
        // active games. It also records the game as past for bob with a win for him, and closes
        // the match.
        MultiplayerFragment mp = open("a", 2, 1, 2);
        mp.surrenderButton.performClick();
        mp.surrenderDialogButton.performClick();
        settle();

        assertEquals("surrender", read("games/g1/status"));
        assertNull(read("users/" + me + "/activeGames/g1"));
        assertEquals(me, read("users/" + bob + "/pastGames/g1"));
        assertEquals(1L, read("users/" + bob + "/mpStats/w"));
        assertNull("the match closes", main.t().L(R.id.fragmentmultiplayer));
    }

    @Test
    public void remindIsRefusedUntilItsWaitHasPassed() throws Exception {
        MultiplayerFragment mp = open("a", 2, 1, 2);
        // A reminder sent 30 minutes ago makes the dialog show remind4 with its button not
        // clickable. One sent two hours ago shows remind2, and confirming stores a newer reminder
        // time while the game stays at status a.
        ba.j_2.a().b("games/g1/reminderCED").j(System.currentTimeMillis() - 30 * 60000L);
        mp.rememberButton.performClick();
        settle();
        assertEquals(mp.s(R.string.remind4), mp.surrenderBody.getText().toString());
        assertFalse(mp.surrenderDialogButton.isClickable());

        long twoHoursAgo = System.currentTimeMillis() - 120 * 60000L;
        ba.j_2.a().b("games/g1/reminderCED").j(twoHoursAgo);
        mp.rememberButton.performClick();
        settle();
        assertEquals(mp.s(R.string.remind2), mp.surrenderBody.getText().toString());
        mp.surrenderDialogButton.performClick();
        assertTrue((Long) read("games/g1/reminderCED") > twoHoursAgo);
        assertEquals("a", read("games/g1/status"));
    }
}
