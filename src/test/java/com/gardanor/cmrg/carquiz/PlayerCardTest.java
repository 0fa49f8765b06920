package com.gardanor.cmrg.carquiz;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;

import app.quiz.PlayerInfo;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlayerCardTest {
    MainActivity main;
    String me;

    @Before
    public void signInAndStart() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
        ba.j_2.reset();
        FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.signOut();
        new com.google.firebase.auth.b_2(auth, "pc" + System.nanoTime() + "@x.org", "secret1").a(auth, auth.i, auth.m);
        me = auth.f.k2();
        ba.j_2.a().b("users/ann/username").j("ann");
        ba.j_2.a().b("users/ann/xp").j(350);
        ba.j_2.a().b("users/ann/fcmToken").j("tok");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    void openAnn() {
        main.onGameChosen(null, new PlayerInfo("ann", "ann", 350, "null", 0L), "LB");
        idle();
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    void click(int id) {
        main.findViewById(id).performClick();
        idle();
    }

    String status(String path) {
        return ba.j_2.a().b("friends/" + path + "/status").get().getResult().e(String.class);
    }

    @Test
    public void sendingAFriendRequestWritesItUnderBothUsers() {
        openAnn();
        assertEquals("levelt1 2", ((TextView) main.findViewById(R.id.level_player)).getText().toString());
        click(R.id.addRemoveFriend);
        assertEquals("rs", status(me + "/ann"));
        assertEquals("rr", status("ann/" + me));
        assertEquals("request_sent", ((TextView) main.findViewById(R.id.addRemoveFriend)).getText().toString());
    }

    @Test
    public void removingAFriendWithAGameEndsTheGame() {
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
        click(R.id.blockPlayer);
        click(R.id.end);
        assertEquals("b1", status(me + "/ann"));
        assertEquals("b2", status("ann/" + me));
        assertEquals(View.INVISIBLE, main.findViewById(R.id.ly_playercard_buttons).getVisibility());
        click(R.id.closeCard);
        assertEquals(View.GONE, main.findViewById(R.id.ly_playercard_f).getVisibility());
        assertEquals(null, main.t().L(R.id.fragment_playercardMain));
    }
}
