package com.gardanor.cmrg.carquiz;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LeaderboardTest {
    MainActivity main;
    String me;

    @Before
    public void signInAndStart() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
        ba.j_2.reset();
        FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.signOut();
        new com.google.firebase.auth.b_2(auth, "lb" + System.nanoTime() + "@x.org", "secret1").a(auth, auth.i, auth.m);
        me = auth.f.k2();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static void user(String uid, String name, int xp, int gtc, long daysAgo) {
        Map<String, Object> u = new HashMap<>();
        u.put("username", name);
        u.put("xp", xp);
        ba.j_2.a().b("users/" + uid).j(u);
        ba.j_2.a().b("users/" + uid + "/scores/highscoregtc").j(gtc);
        ba.j_2.a().b("users/" + uid + "/scores/timestamp/highscoregtc")
                .j(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(daysAgo));
    }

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
        shadowOf(Looper.getMainLooper()).idle();
    }

    RecyclerView rows() {
        RecyclerView rv = main.findViewById(R.id.lb_recycler_view);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 1000);
        return rv;
    }

    @Test
    public void xpBoardListsUsersByXpHighestFirst() {
        seed();
        main.findViewById(R.id.btn_leaderboard_main).performClick();
        idle();
        assertEquals("ann,bob,me", podium());
        assertEquals("900", text(R.id.score_1));
        assertEquals("3", text(R.id.rank_player));
        RecyclerView rv = rows();
        assertEquals(2, rv.getAdapter().getItemCount());
        View row = rv.getChildAt(0);
        assertEquals("4", ((TextView) row.findViewById(R.id.rank_player)).getText().toString());
        assertEquals("cid", ((TextView) row.findViewById(R.id.username_player)).getText().toString());
    }

    @Test
    public void weekTabShowsOnlyThisWeeksScoresAndFriendsTabOnlyFriends() {
        seed();
        ba.j_2.a().b("friends/" + me + "/ann/status").j("a");
        ba.j_2.a().b("friends/" + me + "/dan/status").j("a");
        ba.j_2.a().b("friends/" + me + "/bob/status").j("rs");
        main.showLeaderboard("highscoregtc");
        idle();
        assertEquals("ann,bob,me", podium());
        main.findViewById(R.id.btn_week).performClick();
        idle();
        assertEquals("ann,me,cid", podium());
        main.findViewById(R.id.btn_friends).performClick();
        idle();
        assertEquals("ann,dan,", podium());
    }

    @Test
    public void tappingARowOpensThatPlayersCard() {
        seed();
        main.findViewById(R.id.btn_leaderboard_main).performClick();
        idle();
        rows().getChildAt(1).findViewById(R.id.open_playerCard).performClick();
        idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.ly_playercard_f).getVisibility());
        assertEquals("dan", text(R.id.username_friend));
    }
}
