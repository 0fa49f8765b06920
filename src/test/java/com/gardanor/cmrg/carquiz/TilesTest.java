/*
 * Tests the main menu's quiz tiles, with MainDriver reset before each test. A tile click shows an
 * interstitial first, and its quiz starts only once the main looper has run. Without a purchase,
 * only the logo quiz tile is grey and stays shut until a price run of ten has been played. A
 * premium purchase recorded through a_2 turns every tile green and opens quizzes with no
 * interstitial. Tile state is read from the resource each background drawable was made from.
 */
package com.gardanor.cmrg.carquiz;

import android.os.Looper;

import com.android.billingclient.api.a_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.gardanor.cmrg.carquiz.MainDriver.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TilesTest {
    /**
     * Index 1 must stay the logo quiz tile: the locking test expects it alone to be grey, and its
     * quizzes array runs parallel to this one.
     */
    private static final int[] LOCKABLE = {R.id.tile_truefalse, R.id.tile_logoquiz, R.id.tile_guessthecar, R.id.tile_powerhl, R.id.tile_speedhl};

    @Before
    public void reset() {
        MainDriver.reset();
    }

    /**
     * Gives the drawable resource id the tile's background was created from, so green and grey
     * buttons are compared by id.
     */
    private static int background(MainActivity main, int tile) {
        return shadowOf(main.findViewById(tile).getBackground()).getCreatedFromResId();
    }

    /**
     * getNextStartedActivity takes the intent off Robolectric's list, so each call sees only
     * activities started since the last call, and null when none was started.
     */
    private static String started(MainActivity main) {
        android.content.Intent intent = shadowOf(main).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void aTileOpensItsQuizOnceTheInterstitialIsDismissed() {
        MainActivity main = start();
        main.wireTile(R.id.tile_pricehl, pricehl.class);
        main.lastOpenedLevel = 1;
        main.findViewById(R.id.tile_pricehl).performClick();
        assertNull("the interstitial shows first", started(main));
        // Running the main looper's queued tasks lets the interstitial close, and only then is the
        // quiz's intent started.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(pricehl.class.getName(), started(main));
    }

    @Test
    public void withNoPurchaseOnlyTheLogoQuizIsLockedUntilAPriceRunOfTenAndAnInterstitialLoads() {
        MainActivity main = start();
        assertEquals(R.drawable.green_button_main, background(main, R.id.tile_pricehl));
        assertNotNull(main.adManager);
        Class<?>[] quizzes = {truefalse.class, null, guessthecar.class, powerhl.class, speedhl.class};
        for (int i = 0; i < LOCKABLE.length; i++) {
            // For i == 1, the logo quiz, the tile is grey and the tap starts nothing; for i == 0,
            // truefalse, the tile is green and the tap starts truefalse.
            assertEquals(i == 1 ? R.drawable.grey_button_main : R.drawable.green_button_main, background(main, LOCKABLE[i]));
            MainDriver.tap(main, LOCKABLE[i]);
            assertEquals("only the logo quiz stays locked", i == 1 ? null : quizzes[i].getName(), started(main));
        }
        pricehl price = MainDriver.open(main, R.id.tile_pricehl, pricehl.class).get();
        // Ten right answers and then a wrong one end a price run with a score of 10, which is what
        // unlocks the logo quiz.
        for (int i = 0; i < 10; i++) PriceHlTest.answer(price, true);
        PriceHlTest.answer(price, false);
        // A fresh MainActivity is built so that the tiles are drawn again from what the price run
        // stored.
        main = start();
        assertEquals(R.drawable.green_button_main, background(main, R.id.tile_logoquiz));
        MainDriver.tap(main, R.id.tile_logoquiz);
        assertEquals(levelslogoquiz.class.getName(), started(main));
    }

    @Test
    public void aPremiumPurchaseUnlocksAllTilesAndStopsInterstitials() {
        // The purchase is recorded before the activity is built, so setup already sees it.
        a_2.recordPurchaseForTest("premiumcq");
        MainActivity main = start();
        for (int tile : LOCKABLE) assertEquals(R.drawable.green_button_main, background(main, tile));
        main.wireTile(R.id.tile_speedhl, speedhl.class);
        // No looper idle is needed here, because with premium the quiz is started directly from
        // the click.
        main.findViewById(R.id.tile_speedhl).performClick();
        assertEquals("opens at once, with no interstitial", speedhl.class.getName(), started(main));
    }
}
