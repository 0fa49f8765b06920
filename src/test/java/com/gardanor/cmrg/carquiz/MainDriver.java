package com.gardanor.cmrg.carquiz;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;
import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Drives MainActivity and the screens it opens over the Firebase stand-ins: the test classes' shared set-up. */
final class MainDriver {
    /** The server's start data only, no one signed in, nothing bought, and sounds that can be played. */
    static void reset() {
        ba.j_2.reset();
        com.android.billingclient.api.a_2.clearPurchasesForTest();
        FirebaseAuth.getInstance().signOut();
        MainActivity.shownXp = -1;
        MainActivity.promptAllowed = false;
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    static MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static void click(MainActivity main, int id) {
        tap(main, id);
    }

    /** Taps a tile of main and builds the screen it starts, which must be the given one. */
    static <T extends Activity> ActivityController<T> open(MainActivity main, int tile, Class<T> screen) {
        click(main, tile);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** Scrolls view into sight and touches its middle through the window, as a finger would: what lies over it gets the touch. */
    static void tap(View view) {
        assertTrue("shown", view.isShown());
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        idle();
        View window = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        assertTrue("inside the window", view.getWidth() > 0 && x < window.getWidth() && y < window.getHeight());
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            window.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        }
        idle();
    }

    static void tap(android.app.Activity screen, int id) {
        tap(screen.findViewById(id));
    }

    static <T> T read(String path, Class<T> type) {
        return ba.j_2.a().b(path).get().getResult().e(type);
    }

    /** Signs in through the menu's form with the password that account() gives. */
    static void signIn(MainActivity main, String email) {
        click(main, R.id.signInChoice);
        click(main, R.id.confirmButton);
        main.emailInput.setText(email);
        main.passwordInput.setText("secret1");
        click(main, R.id.signInButton);
    }

    /** Creates an account with password "secret1" and leaves it signed in; gives its uid. */
    static String account(String email) {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        new com.google.firebase.auth.b_2(auth, email, "secret1").a(auth, auth.i, auth.m);
        return auth.f.k2();
    }
}
