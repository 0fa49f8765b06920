/*
 * Robolectric tests of the coin shop that MainActivity opens. Before each test come reset(), a new
 * account, a fresh activity and a tap on the shop button. A purchase counts only when its product
 * id was passed to a_2.recordPurchaseForTest beforehand. Results are checked in three places: the
 * coins string in the MyCoins preferences, the values under users/<uid>, and the logo quiz tile's
 * background.
 */
package com.gardanor.cmrg.carquiz;

import android.view.View;

import com.android.billingclient.api.a_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.UUID;

import static com.gardanor.cmrg.carquiz.MainDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CoinShopTest {
    private MainActivity main;
    private String uid;

    @Before
    public void openShop() {
        reset();
        // The random email asks for an account that no earlier test has made.
        uid = account(UUID.randomUUID() + "@example.invalid");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(R.id.coinshop_button);
    }

    private void tap(int id) {
        click(main, id);
    }

    /** The promo (R.id.getpremium) pulses for as long as it shows, which would keep idle() busy: its buttons are pressed unshown. */
    private void pressInPromo(int id) {
        main.findViewById(id).performClick();
        idle();
    }

    private int storedCoins() {
        // Coins are stored as a string; a missing value reads as "0", so an untouched account
        // reads 0.
        return Integer.parseInt(main.getSharedPreferences("MyCoins", 0).getString("coins", "0"));
    }

    /**
     * The result is an Integer, not an int, so an absent node reads as null, which
     * withNoPurchaseIsGranted asserts.
     */
    private Integer cloud(String key) {
        return read("users/" + uid + "/" + key, Integer.class);
    }

    @Test
    public void aRecordedCoinPurchaseAddsThatProductsCoins() {
        // Recording coins600cq first lets the tap on coins600 go through; the expected total is
        // then 1200, locally and in the cloud.
        a_2.recordPurchaseForTest("coins600cq");
        tap(R.id.coins600);
        assertEquals(1200, storedCoins());
        assertEquals(Integer.valueOf(1200), cloud("coins"));
        // Two back presses close the shop, and only then is coinsText checked.
        main.onBackPressed();
        main.onBackPressed();
        assertEquals("the menu shows the coins once the shop closes", "1200", main.coinsText.getText().toString());
    }

    @Test
    public void withNoPurchaseNothingIsGranted() {
        // Every coin row and the premium button are pressed with nothing recorded. Coins must stay
        // absent and the tile grey.
        for (int row : new int[]{R.id.coins200, R.id.coins600, R.id.coins1200, R.id.coins4000main}) tap(row);
        pressInPromo(R.id.getpremium2);
        assertEquals(0, storedCoins());
        assertNull(cloud("coins"));
        // getCreatedFromResId gives the resource id that the background drawable was loaded from.
        assertEquals(R.drawable.grey_button_main, shadowOf(main.findViewById(R.id.tile_logoquiz).getBackground()).getCreatedFromResId());
    }

    @Test
    public void buyingPremiumInTheShopUnlocksTheQuizzes() {
        // premiumcq is recorded, then getpremium2 and getpremium3 are pressed in that order. The
        // expected result is 2000 coins, shlunlocked set to 1, and a green tile.
        a_2.recordPurchaseForTest("premiumcq");
        pressInPromo(R.id.getpremium2);
        pressInPromo(R.id.getpremium3);
        assertEquals(2000, storedCoins());
        assertEquals(Integer.valueOf(1), cloud("quizzes/shlunlocked"));
        assertEquals(R.drawable.green_button_main, shadowOf(main.findViewById(R.id.tile_logoquiz).getBackground()).getCreatedFromResId());
    }

    @Test
    public void aRewardedAdAddsItsCoins() {
        // No purchase is recorded here, yet the ad row alone must add 50.
        tap(R.id.watchad);
        assertEquals(50, storedCoins());
        assertEquals(Integer.valueOf(50), cloud("coins"));
    }

    @Test
    public void theInstagramRewardIsGrantedOnce() {
        // followoninsta is tapped twice, with follow in between. A total of 400 after both taps
        // shows the reward was not added again.
        tap(R.id.followoninsta);
        tap(R.id.follow);
        tap(R.id.followoninsta);
        assertEquals(View.GONE, main.findViewById(R.id.ly_followig).getVisibility());
        assertEquals(400, storedCoins());
        assertEquals(Integer.valueOf(400), cloud("coins"));
    }
}
