/*
 * Robolectric tests of MainActivity's profile parts: level and XP to go, ranks, picture choice
 * with its achievement, the stats tab, the request and turn badges, and the notify toggle. Each
 * test gets a fresh account after MainDriver.reset() and sets values with put before startAndTap
 * builds MainActivity and taps its start layout, then checks the views and what MainDriver.read
 * returns.
 */
package com.gardanor.cmrg.carquiz;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import static com.gardanor.cmrg.carquiz.MainDriver.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private String uid;

    @Before
    public void signedIn() {
        reset();
        // nanoTime keeps each test's address different from the ones before.
        uid = account("profile" + System.nanoTime() + "@example.com");
    }

    private void put(String path, Object value) {
        ba.j_2.a().b(path).j(value);
    }

    private MainActivity startAndTap() {
        MainActivity main = start();
        click(main, R.id.tapToStartLayout);
        return main;
    }

    @Test
    public void storedXpShowsLevelAndXpToGo() {
        // 450 XP is expected to show as level 2, next level 3 and 150 XP to go.
        put("users/" + uid + "/xp", 450);
        MainActivity main = startAndTap();
        assertEquals("2", main.levelText2.getText().toString());
        assertEquals("3", main.levelText.getText().toString());
        assertEquals("450 XP", main.xpButton.getText().toString());
        assertEquals("150 XP", main.bestXpButton.getText().toString());
    }

    @Test
    public void ranksCountEveryUsersXpAndScores() {
        // XP is 900, 450, 100, so the account ranks 2; GTC scores are 50, 30, 20, so it ranks 3,
        // and at rank 3 the GTC badge stays hidden.
        put("users/a/xp", 900);
        put("users/a/scores/highscoregtc", 30);
        put("users/c/xp", 100);
        put("users/c/scores/highscoregtc", 50);
        put("users/" + uid + "/xp", 450);
        put("users/" + uid + "/scores/highscoregtc", 20);
        MainActivity main = startAndTap();
        assertEquals("2", main.rankText.getText().toString());
        assertEquals("3", main.gtcRankText.getText().toString());
        assertEquals(View.GONE, main.gtcRankBadge.getVisibility());
    }

    @Test
    public void pickedPictureIsStoredAndEarnsTheAchievement() {
        MainActivity main = startAndTap();
        click(main, R.id.profileImage);
        RecyclerView flags = main.findViewById(R.id.flagsList);
        // The list is measured and laid out by hand so getChildAt(1) exists; that second flag is
        // expected to be stored as "ca".
        flags.measure(0, 0);
        flags.layout(0, 0, 1000, 100);
        flags.getChildAt(1).performClick();
        click(main, R.id.savePictureButton);
        assertEquals("ca", read("users/" + uid + "/picture", String.class));
        // Choosing a picture is expected to set achievement ach_mp5 to 2 and award 50 XP; ten
        // seconds later the snackbar host is gone and the row shows one icon.
        assertEquals(Integer.valueOf(2), read("users/" + uid + "/achievements/ach_mp5", Integer.class));
        assertEquals(Integer.valueOf(50), read("users/" + uid + "/xp", Integer.class));
        assertEquals(View.VISIBLE, main.rewardPanel.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(View.GONE, main.snackbarHost.getVisibility());
        assertEquals("the mp5 icon is shown", 1, main.achievementsRow.getChildCount());
    }

    @Test
    public void theStatsTabShowsTheRecordOrNoGamesAndThePicturesTabHidesThem() {
        MainActivity main = startAndTap();
        click(main, R.id.profileImage);
        click(main, R.id.popupBar);
        assertEquals(View.VISIBLE, main.alternateStatsView.getVisibility());
        click(main, R.id.coinsBar);
        assertEquals(View.GONE, main.alternateStatsView.getVisibility());
        put("users/" + uid + "/mpStats/w", 3);
        put("users/" + uid + "/mpStats/l", 1);
        // A new activity is started after the stats are set, so the record wins 3, losses 1 is
        // read into "3 / 1 / 0 / 0".
        main = startAndTap();
        click(main, R.id.profileImage);
        assertEquals("the pictures tab opens first", View.GONE, main.statsHeaderView.getVisibility());
        click(main, R.id.popupBar);
        assertEquals(View.VISIBLE, main.statsHeaderView.getVisibility());
        assertEquals("3 / 1 / 0 / 0", main.statsHeaderView.getText().toString());
        click(main, R.id.coinsBar);
        assertEquals(View.GONE, main.statsHeaderView.getVisibility());
    }

    @Test
    public void badgesCountRequestsAndGamesOnMyTurn() {
        // Only f1 and f3 have status rr, so the request badge expects 2; g1, where the account is
        // challenged, is expected as the one game on its turn.
        put("friends/" + uid + "/f1/status", "rr");
        put("friends/" + uid + "/f2/status", "a");
        put("friends/" + uid + "/f3/status", "rr");
        put("users/" + uid + "/activeGames/g1", true);
        put("users/" + uid + "/activeGames/g2", true);
        put("games/g1/challenger", "x");
        put("games/g1/challenged", uid);
        put("games/g2/challenger", uid);
        put("games/g2/challenged", "y");
        MainActivity main = startAndTap();
        assertEquals("2", main.requestBadge.getText().toString());
        assertEquals("1", main.turnBadge.getText().toString());
    }

    @Test
    public void notifyMeIsWrittenToTheAccount() {
        MainActivity main = startAndTap();
        // Each press toggles notifyme, true first and then false, and the button shows the notify2
        // text after the first.
        click(main, R.id.editProfileButton);
        assertEquals(Boolean.TRUE, read("users/" + uid + "/notifyme", Boolean.class));
        assertEquals(main.getString(R.string.notify2), main.editProfileButton.getText().toString());
        click(main, R.id.editProfileButton);
        assertEquals(Boolean.FALSE, read("users/" + uid + "/notifyme", Boolean.class));
    }
}
