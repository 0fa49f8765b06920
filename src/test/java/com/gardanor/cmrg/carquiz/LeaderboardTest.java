/*
 * Robolectric tests of MainActivity's leaderboard and of the player card opened from it. setUp
 * clears shared state through MainDriver, creates and signs in a fresh account whose uid is kept
 * in me, and builds MainActivity. Tests set up users, scores and friend statuses with user() or
 * seed() before opening a board, so the board finds them when it loads. click() performs a click
 * and drains the main looper, so each assertion sees the board after its reads and view updates
 * have run. The friend tests open ann's card through openAnn() and check the statuses under
 * friends/ on both sides.
 */
package com.gardanor.cmrg.carquiz;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.quiz.PlayerInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class LeaderboardTest {
    MainActivity main;
    String me;

    @Before
    public void signInAndStart() {
        MainDriver.reset();
        // The nano-time part makes the address different on each run.
        me = MainDriver.account("lb" + System.nanoTime() + "@x.org");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Sets up a player under users/<uid>: username and xp together as one map, the guess-the-car
     * high score, and that score's time set daysAgo days before now, which the week tab filters
     * on.
     */
    static void user(String uid, String name, int xp, int gtc, long daysAgo) {
        Map<String, Object> u = new HashMap<>();
        u.put("username", name);
        u.put("xp", xp);
        ba.j_2.a().b("users/" + uid).j(u);
        ba.j_2.a().b("users/" + uid + "/scores/highscoregtc").j(gtc);
        ba.j_2.a().b("users/" + uid + "/scores/timestamp/highscoregtc")
                .j(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(daysAgo));
    }

    /**
     * Five players whose xp (900, 500, 250, 100, 50) and gtc scores (40, 30, 20, 10, 5) both rank
     * them ann, bob, me, cid, dan. Their scores are dated 2, 10, 1, 3 and 20 days back.
     */
    void seed() {
        user("ann", "ann", 900, 40, 2);
        user("bob", "bob", 500, 30, 10);
        user(me, "me", 250, 20, 1);
        user("cid", "cid", 100, 10, 3);
        user("dan", "dan", 50, 5, 20);
    }

    String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    String podium() {
        return text(R.id.username1) + "," + text(R.id.username2) + "," + text(R.id.username3);
    }

    void idle() {
        MainDriver.idle();
    }

    /**
     * A RecyclerView has no child views until it is measured and laid out, so rows() forces a
     * layout into a 1000 by 1000 area before getChildAt is used.
     */
    RecyclerView rows() {
        RecyclerView rv = main.findViewById(R.id.lb_recycler_view);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 1000);
        return rv;
    }

    @Test
    public void xpBoardListsUsersByXpHighestFirst() {
        seed();
        click(R.id.btn_leaderboard_main);
        // The top three fill the podium and me is third, so the own-rank field shows 3; only cid
        // and dan are left for the list below, which starts at rank 4.
        assertEquals("ann,bob,me", podium());
        assertEquals("900", text(R.id.score_1));
        assertEquals("3", text(R.id.rank_player));
        RecyclerView rv = rows();
        assertEquals(2, rv.getAdapter().getItemCount());
        View row = rv.getChildAt(0);
        assertEquals("4", ((TextView) row.findViewById(R.id.rank_player)).getText().toString());
        assertEquals("cid", ((TextView) row.findViewById(R.id.username_player)).getText().toString());
        // Opened again, the board replaces the one opened before.
        main.onBackPressed();
        click(R.id.btn_leaderboard_main);
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.fragmentleaderboard)).getChildCount());
    }

    @Test
    public void aBoardWithOnePlayerShowsThatPlayersRow() {
        // With me as the only player, the player row still shows me and 250 xp while the no-data
        // layout is visible.
        user(me, "me", 250, 20, 1);
        click(R.id.btn_leaderboard_main);
        assertEquals("me", text(R.id.username_player));
        assertEquals("250", text(R.id.score_player));
        assertEquals(View.VISIBLE, main.findViewById(R.id.nodataLayout).getVisibility());
    }

    @Test
    public void weekTabShowsOnlyThisWeeksScoresAndFriendsTabOnlyFriends() {
        seed();
        // ann and dan get status a from me and bob gets rs; only the a entries appear on the
        // friends tab.
        ba.j_2.a().b("friends/" + me + "/ann/status").j("a");
        ba.j_2.a().b("friends/" + me + "/dan/status").j("a");
        ba.j_2.a().b("friends/" + me + "/bob/status").j("rs");
        main.showLeaderboard("highscoregtc");
        idle();
        assertEquals("ann,bob,me", podium());
        // The week tab drops bob (10 days) and dan (20 days), leaving ann, me and cid. The friends
        // tab has just two entries, so the third podium name is empty.
        click(R.id.btn_week);
        assertEquals("ann,me,cid", podium());
        click(R.id.btn_friends);
        assertEquals("ann,dan,", podium());
    }

    @Test
    public void tappingARowOpensThatPlayersCard() {
        seed();
        click(R.id.btn_leaderboard_main);
        // Child 1 of the list is dan's row, since cid and dan are the only rows below the podium.
        rows().getChildAt(1).findViewById(R.id.open_playerCard).performClick();
        idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.ly_playercard_f).getVisibility());
        assertEquals("dan", text(R.id.username_friend));
    }

    /**
     * Gives ann a username, 350 xp and a token, then opens her card directly through onGameChosen
     * with source LB instead of through a board row.
     */
    void openAnn() {
        ba.j_2.a().b("users/ann/username").j("ann");
        ba.j_2.a().b("users/ann/xp").j(350);
        ba.j_2.a().b("users/ann/fcmToken").j("tok");
        main.onGameChosen(null, new PlayerInfo("ann", "ann", 350, "null", 0L), "LB");
        idle();
    }

    void click(int id) {
        main.findViewById(id).performClick();
        idle();
    }

    String status(String path) {
        return MainDriver.read("friends/" + path + "/status", String.class);
    }

    @Test
    public void sendingAFriendRequestWritesItUnderBothUsers() {
        openAnn();
        assertEquals("levelt1 2", ((TextView) main.findViewById(R.id.level_player)).getText().toString());
        click(R.id.addRemoveFriend);
        // The request leaves a different status on each side: rs under my entry for ann and rr
        // under ann's entry for me. The button text then reads request_sent.
        assertEquals("rs", status(me + "/ann"));
        assertEquals("rr", status("ann/" + me));
        assertEquals("request_sent", ((TextView) main.findViewById(R.id.addRemoveFriend)).getText().toString());
    }

    @Test
    public void removingAFriendWithAGameEndsTheGame() {
        // ann is already a friend on both sides and the two share game g1 with status p. Removing
        // her first asks, through ly_endGame, to end that game; confirming with end sets r on my
        // side and d on hers. The last two checks cover games/g1 and ann's active-game entry for
        // it.
        ba.j_2.a().b("friends/" + me + "/ann/status").j("a");
        ba.j_2.a().b("friends/ann/" + me + "/status").j("a");
        ba.j_2.a().b("users/ann/activeGames/g1").j(me);
        ba.j_2.a().b("users/" + me + "/activeGames/g1").j("ann");
        ba.j_2.a().b("games/g1/status").j("p");
        openAnn();
        click(R.id.addRemoveFriend);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ly_endGame).getVisibility());
        click(R.id.end);
        assertEquals("r", status(me + "/ann"));
        assertEquals("d", status("ann/" + me));
        assertFalse(ba.j_2.a().b("games/g1").get().getResult().b());
        assertFalse(ba.j_2.a().b("users/ann/activeGames/g1").get().getResult().b());
    }

    @Test
    public void blockingWritesBothSidesAndClosingRemovesTheCard() {
        openAnn();
        // Blocking is confirmed with the same end button; it leaves b1 on my side and b2 on ann's,
        // and hides the card's buttons.
        click(R.id.blockPlayer);
        click(R.id.end);
        assertEquals("b1", status(me + "/ann"));
        assertEquals("b2", status("ann/" + me));
        assertEquals(View.INVISIBLE, main.findViewById(R.id.ly_playercard_buttons).getVisibility());
        // Closing the card hides its container, and the last check expects no card fragment to
        // remain.
        click(R.id.closeCard);
        assertEquals(View.GONE, main.findViewById(R.id.ly_playercard_f).getVisibility());
        assertEquals(null, main.t().L(R.id.fragment_playercardMain));
    }
}
