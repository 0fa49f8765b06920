/*
 * Robolectric tests of the logo quiz: its level menu, and a level screen where the player spells a
 * logo's name with letter buttons. setUp makes every media source report a length so sounds can be
 * prepared, builds MainActivity and loads the quiz's saved data for level 1 before the server data
 * is reset. Each test opens a level with openLevel(), spells names with type(), and checks the
 * solved count in LogoQuizSaveData, the Mylogoquiz and MyCoins preferences, and what the menu
 * allows afterwards.
 */
package com.gardanor.cmrg.carquiz;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.quiz.CodeLevelListener;
import app.quiz.LogoQuizSaveData;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import static com.gardanor.cmrg.carquiz.MainDriver.idle;
import static com.gardanor.cmrg.carquiz.MainDriver.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LogoQuizTest {
    MainActivity main;

    @Before
    public void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        new LogoQuizSaveData().loadAllData(1);
        // The server's start data holds the logo codes: logo n is named LOGO<n>.
        ba.j_2.reset();
    }

    /**
     * Builds the level screen from the given intent, whose level extra picks the level, and runs a
     * second of looper time so its reads have answered before any typing.
     */
    static logoquiz openLevel(Intent intent) {
        logoquiz quiz = Robolectric.buildActivity(logoquiz.class, intent).setup().get();
        idle(1000);
        return quiz;
    }

    /**
     * For each character, clicks the first enabled letter button that shows it. A character with
     * no such button is skipped without failing, so a name's spaces need not be typed.
     */
    static void type(logoquiz quiz, String word) {
        for (char c : word.toCharArray()) {
            for (Button letter : quiz.letterButtons) {
                if (letter.isEnabled() && letter.getText().toString().equals(String.valueOf(c))) {
                    letter.performClick();
                    break;
                }
            }
        }
    }

    levelslogoquiz openMenu() {
        // The menu is opened with the third quiz flag set and saved for level 1 beforehand.
        LogoQuizSaveData.quiz3Unlocked = 1;
        new LogoQuizSaveData().saveQuizFlags(1, 3);
        return open(main, R.id.tile_logoquiz, levelslogoquiz.class).get();
    }

    @Test
    public void withNoLogoSolvedOnlyLevelOneOpensAndIsPlayed() throws Exception {
        levelslogoquiz menu = openMenu();
        // ExoPlayer loads on its own threads and starts once 2.5 s are buffered; a busy machine gets 30 s for it.
        for (long end = System.currentTimeMillis() + 30_000; !menu.musicPlayer.t() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            idle(100);
        }
        assertTrue("the menu's music plays", menu.musicPlayer.t());
        // With no logo solved, level 2 starts nothing and shows the solve-5-more toast; level 1
        // starts a logoquiz with level 1 in its extras.
        menu.findViewById(R.id.lvl2).performClick();
        assertNull(shadowOf(menu).getNextStartedActivity());
        assertEquals("solve 5 morelogos", ShadowToast.getTextOfLatestToast());
        menu.findViewById(R.id.lvl1).performClick();
        Intent level = shadowOf(menu).getNextStartedActivity();
        assertEquals(1, level.getIntExtra("level", 0));

        logoquiz quiz = openLevel(level);
        // Five underscores, one per letter of LOGO1. Typing all five solves it, counts it in
        // LogoQuizSaveData and both preferences, pays COINS_PER_LOGO from zero coins and moves on
        // to logo 2.
        assertEquals("_____", quiz.answerText.getText().toString());
        type(quiz, "LOGO1");
        assertEquals(1, LogoQuizSaveData.solvedLogos);
        assertEquals("1", quiz.getSharedPreferences("Mylogoquiz", 0).getString("solvedlogos", "0"));
        assertEquals("1", quiz.getSharedPreferences("Mylogoquiz", 0).getString("lvl1solved", "0"));
        assertEquals(String.valueOf(logoquiz.COINS_PER_LOGO), quiz.getSharedPreferences("MyCoins", 0).getString("coins", "0"));
        assertEquals("the next logo is asked", 2, quiz.logoNumber);
    }

    @Test
    public void aWrongNameIsRefusedAndLocksTheLettersAndTheRightOneIsRevealedWithItsSpace() {
        // The code string keeps everything after its 18th character, while its head is replaced so
        // that logo 1 becomes ALFA ROMEO with other letters offered around it. Characters_for_1
        // gives the name as it is shown, with its space.
        String codes = MainDriver.read("logoquiz/codeLVL1", String.class);
        ba.j_2.a().b("logoquiz/codeLVL1").j("00ALFAROMEOBCDGHIJ" + codes.substring(18));
        ba.j_2.a().b("logoquiz/Characters_for_1").j("ALFA ROMEO");
        logoquiz quiz = openLevel(new Intent(main, logoquiz.class).putExtra("level", 1));
        // ALFAROMEB differs from the answer only in its last letter. Nothing is counted, the lock
        // overlay shows, and the letters stay disabled until two seconds of looper time have
        // passed.
        type(quiz, "ALFAROMEB");
        assertEquals(0, LogoQuizSaveData.solvedLogos);
        assertEquals("0", quiz.getSharedPreferences("Mylogoquiz", 0).getString("solvedlogos", "0"));
        assertEquals(View.VISIBLE, quiz.lockOverlay.getVisibility());
        assertFalse(quiz.letterButton1.isEnabled());
        idle(2000);
        assertTrue(quiz.letterButton1.isEnabled());
        type(quiz, "ALFAROMEO");
        assertEquals(1, LogoQuizSaveData.solvedLogos);
        idle(1000);
        // Once the logo is solved, its full name with the space appears in logoSecond after a
        // second.
        assertTrue(quiz.logoSecond.isShown());
        assertEquals("ALFA ROMEO", quiz.logoSecond.getText().toString());
    }

    @Test
    public void codesThatArriveAfterTheFirstSecondStillShowTheLogo() {
        String codes = MainDriver.read("logoquiz/codeLVL1", String.class);
        // With no codes when the screen opens, the answer field stays empty rather than showing
        // blanks.
        ba.j_2.a().b("logoquiz/codeLVL1").j(null);
        logoquiz quiz = openLevel(new Intent(main, logoquiz.class).putExtra("level", 1));
        assertEquals("", quiz.answerText.getText().toString());
        ba.j_2.a().b("logoquiz/codeLVL1").j(codes);
        // The screen's read of the codes, answered late.
        ba.j_2.a().b("logoquiz").a(new CodeLevelListener(new LogoQuizSaveData()));
        idle(1000);
        assertEquals("_____", quiz.answerText.getText().toString());
    }

    @Test
    public void fiveSolvedLogosUnlockLevelTwo() {
        logoquiz quiz = openLevel(new Intent(main, logoquiz.class).putExtra("level", 1));
        // Solving LOGO1 to LOGO5 and leaving through the back button starts the menu. Built from
        // that intent, the menu shows 5 of 15 solved and now lets level 2 start.
        for (int n = 1; n <= 5; n++) {
            type(quiz, "LOGO" + n);
        }
        quiz.findViewById(R.id.lq_back).performClick();
        idle(100);
        levelslogoquiz menu = Robolectric.buildActivity(levelslogoquiz.class, shadowOf(quiz).getNextStartedActivity()).setup().get();
        assertEquals("5/15", ((TextView) menu.findViewById(R.id.textView26)).getText().toString());
        menu.findViewById(R.id.lvl2).performClick();
        assertEquals(2, shadowOf(menu).getNextStartedActivity().getIntExtra("level", 0));
    }
}
