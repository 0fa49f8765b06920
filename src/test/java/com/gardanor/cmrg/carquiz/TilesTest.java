package com.gardanor.cmrg.carquiz;

import android.os.Looper;

import com.android.billingclient.api.a_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.gardanor.cmrg.carquiz.MainDriver.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TilesTest {
    private static final int[] LOCKABLE = {R.id.tile_truefalse, R.id.tile_logoquiz, R.id.tile_guessthecar, R.id.tile_powerhl, R.id.tile_speedhl};

    @Before
    public void reset() {
        a_2.clearPurchasesForTest();
        MainDriver.reset();
    }

    private static int background(MainActivity main, int tile) {
        return shadowOf(main.findViewById(tile).getBackground()).getCreatedFromResId();
    }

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
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(pricehl.class.getName(), started(main));
    }

    @Test
    public void withNoPurchaseTheQuizzesStayLockedAsStoredAndAnInterstitialLoads() {
        RuntimeEnvironment.getApplication().getSharedPreferences("Myquizzes", 0).edit().putString("tfunlocked", "1").commit();
        MainActivity main = start();
        assertEquals(R.drawable.green_button_main, background(main, R.id.tile_pricehl));
        assertEquals(R.drawable.green_button_main, background(main, R.id.tile_truefalse));
        for (int i = 1; i < LOCKABLE.length; i++) assertEquals(R.drawable.grey_button_main, background(main, LOCKABLE[i]));
        assertNotNull(main.adManager);
        main.wireTile(R.id.tile_powerhl, powerhl.class);
        main.findViewById(R.id.tile_powerhl).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("a locked quiz does not open", started(main));
    }

    @Test
    public void aPremiumPurchaseUnlocksAllTilesAndStopsInterstitials() {
        a_2.recordPurchaseForTest("premiumcq");
        MainActivity main = start();
        for (int tile : LOCKABLE) assertEquals(R.drawable.green_button_main, background(main, tile));
        main.wireTile(R.id.tile_speedhl, speedhl.class);
        main.findViewById(R.id.tile_speedhl).performClick();
        assertEquals("opens at once, with no interstitial", speedhl.class.getName(), started(main));
    }
}
