/*
 * Robolectric tests of OpenGamesFragment, reached from MainActivity's open-games and random-game
 * buttons. Each test starts after MainDriver.reset() with two fresh accounts, Bob then Me, and
 * lays out game maps and entries under the users, games and openGames paths. It then opens the
 * fragment and checks both its views and what MainDriver.read returns afterwards. The random-match
 * checks hold only once settle() has let the background listing finish and its results reach the
 * main looper.
 */
package com.gardanor.cmrg.carquiz;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs 35 and 36: the open and past games lists, removing a finished game, a random match. */
@RunWith(RobolectricTestRunner.class)
public class OpenGamesTest {
    static int accounts;
    String me, bob;
    MainActivity main;

    /**
     * Creates the account through MainDriver, then passes the bare name, without the counter, to
     * the username path of the new uid, which the lists later show as "Bob".
     */
    static String signUp(String name) {
        String uid = MainDriver.account(name + (++accounts) + "@og.test");
        ba.j_2.a().b("users/" + uid + "/username").j(name);
        return uid;
    }

    /**
     * In the past-games test, g2 has Me as challenged with scorecer 10 and scoreced 12, and its
     * row is expected to read "12 - 10" with the won text, so the viewer's own score comes first.
     */
    static Map<String, Object> game(String challenger, String challenged, String status, int rounds, int scorecer, int scoreced) {
        Map<String, Object> game = new HashMap<>();
        game.put("challenger", challenger);
        game.put("challenged", challenged);
        game.put("status", status);
        game.put("rounds", rounds);
        game.put("scorecer", scorecer);
        game.put("scoreced", scoreced);
        return game;
    }

    /** A second of the main looper, waiting for the plain thread on which the random match lists the open games. */
    static void settle() throws InterruptedException {
        // Each of the twenty rounds runs 50 ms of looper time, then joins for up to 10 s any
        // thread whose name starts with "Thread-"; work such a thread posts back is run by the
        // next round's idle.
        for (int i = 0; i < 20; i++) {
            MainDriver.idle(50);
            for (Thread t : Thread.getAllStackTraces().keySet()) if (t.getName().startsWith("Thread-")) t.join(10_000);
        }
    }

    /**
     * Reads as plain Object so asserts can compare strings, numbers and null alike; the removal
     * checks expect null for a dropped path.
     */
    static Object read(String path) {
        return MainDriver.read(path, Object.class);
    }

    @Before
    public void setUp() {
        MainDriver.reset();
        bob = signUp("Bob");
        me = signUp("Me");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Clicks a main-menu button, settles, and casts what is found for R.id.fragmentopengames;
     * anything else there fails with ClassCastException.
     */
    OpenGamesFragment open(int button) throws InterruptedException {
        main.findViewById(button).performClick();
        settle();
        return (OpenGamesFragment) main.t().L(R.id.fragmentopengames);
    }

    /**
     * Reads only the first row, and throws if the list has no child, so it is used only where one
     * row is expected.
     */
    static String text(RecyclerView list, int id) {
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsActiveGamesWithOpponentAndPastGamesApart() throws Exception {
        ba.j_2.a().b("users/" + me + "/xp").j(50);
        MainDriver.tap(main, R.id.tapToStartLayout);
        // g1 at round 2 with Me as challenger is expected to be Me's turn, which both the play
        // text and, at the end, the turn badge "1" reflect.
        ba.j_2.a().b("games/g1").j(game(me, bob, "a", 2, 2, 1));
        ba.j_2.a().b("users/" + me + "/activeGames/g1").j(bob);
        ba.j_2.a().b("games/g2").j(game(bob, me, "e", 12, 10, 12));
        ba.j_2.a().b("users/" + me + "/pastGames/g2").j(bob);
        OpenGamesFragment games = open(R.id.btn_opengames);

        assertEquals(1, games.gamesRecycler.getChildCount());
        assertEquals("Bob", text(games.gamesRecycler, R.id.username_friend));
        assertEquals("my turn: the challenger plays round 2", games.s(R.string.play),
                text(games.gamesRecycler, R.id.play));
        assertEquals(View.GONE, games.pastGamesLy.getVisibility());
        assertFalse("a game being played has no remove", games.gamesRecycler.getChildAt(0).findViewById(R.id.remove_game).isShown());

        games.showPastGames.performClick();
        settle();
        assertEquals(View.VISIBLE, games.pastGamesLy.getVisibility());
        assertEquals(1, games.pastGamesRecycler.getChildCount());
        assertEquals(games.s(R.string.youwon), text(games.pastGamesRecycler, R.id.play));
        assertEquals("12 - 10", text(games.pastGamesRecycler, R.id.friendlevel));

        // Removing the one past game is expected to switch the screen back to the open games and
        // to show the XP info row again.
        MainDriver.tap(games.pastGamesRecycler.getChildAt(0).findViewById(R.id.remove_game));
        settle();
        assertTrue("the open games show again", games.gamesRecycler.isShown());
        assertTrue(main.xpInfoLayout.isShown());
        MainDriver.tap(games.backButton);
        assertNull("one back closes the list", main.t().L(R.id.fragmentopengames));
        assertEquals("the badge shows the game on my turn", "1", main.turnBadge.getText().toString());
    }

    @Test
    public void removingAFinishedGameDropsIt() throws Exception {
        ba.j_2.a().b("games/g2").j(game(bob, me, "e", 12, 10, 12));
        ba.j_2.a().b("users/" + me + "/pastGames/g2").j(bob);
        ba.j_2.a().b("games/g6").j(game(bob, me, "e", 12, 10, 12));
        ba.j_2.a().b("users/" + me + "/pastGames/g6").j(bob);
        OpenGamesFragment games = open(R.id.btn_opengames);
        games.showPastGames.performClick();
        settle();

        MainDriver.tap(games.pastGamesRecycler.getChildAt(0).findViewById(R.id.remove_game));
        settle();
        assertNull(read("games/g2"));
        assertNull(read("users/" + me + "/pastGames/g2"));
        // The past panel is expected to close after one removal even though g6 is still listed,
        // and with no active game the info layout is shown.
        assertEquals(View.GONE, games.pastGamesLy.getVisibility());
        assertTrue("no open games is told", games.infoLy.isShown());
    }

    @Test
    public void randomMatchJoinsAWaitingGame() throws Exception {
        // Bob's game waits with the string "null" as challenger and status sp2, and its openGames
        // entry names Bob with status p1; joining should make Me the challenger, set status a,
        // link both activeGames entries to the opponent and drop the openGames entry.
        Map<String, Object> waiting = game("null", bob, "sp2", 1, 0, 2);
        ba.j_2.a().b("games/g3").j(waiting);
        ba.j_2.a().b("users/" + bob + "/activeGames/g3").j("null");
        ba.j_2.a().b("openGames/g3/playerID").j(bob);
        ba.j_2.a().b("openGames/g3/status").j("p1");
        OpenGamesFragment games = open(R.id.btn_randomgame);

        assertEquals(me, read("games/g3/challenger"));
        assertEquals("a", read("games/g3/status"));
        assertEquals(bob, read("users/" + me + "/activeGames/g3"));
        assertEquals(me, read("users/" + bob + "/activeGames/g3"));
        assertNull(read("openGames/g3"));
        assertEquals("Bob", games.usernameOpponentRandom.getText().toString());
        assertEquals(games.s(R.string.play), games.startGame.getText().toString());
    }

    @Test
    public void randomMatchWithNobodyWaitingCreatesAGame() throws Exception {
        ba.j_2.a().b("openGames/g4/playerID").j(me);
        ba.j_2.a().b("openGames/g4/status").j("p1");
        OpenGamesFragment games = open(R.id.btn_randomgame);

        String id = games.async.gameId;
        assertFalse("g4".equals(id));
        assertEquals(me, read("openGames/" + id + "/playerID"));
        assertEquals("p0", read("openGames/" + id + "/status"));
        assertEquals("sp1", read("games/" + id + "/status"));
        assertEquals(me, read("games/" + id + "/challenged"));
        assertEquals("null", read("users/" + me + "/activeGames/" + id));
        assertEquals(games.s(R.string.youWillStart), games.usernameOpponentRandom.getText().toString());
    }
}
