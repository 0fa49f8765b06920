package com.gardanor.cmrg.carquiz;

import android.os.Looper;

import com.google.firebase.auth.FirebaseAuth;
import org.robolectric.Robolectric;
import static org.robolectric.Shadows.shadowOf;

/** Drives MainActivity over the Firebase stand-ins (AccountTest, ProfileTest). */
final class MainDriver {
    static void reset() {
        ba.j_2.reset();
        FirebaseAuth.getInstance().signOut();
        MainActivity.shownXp = -1;
    }

    static MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(MainActivity main, int id) {
        main.findViewById(id).performClick();
        idle();
    }

    static <T> T read(String path, Class<T> type) {
        return ba.j_2.a().b(path).get().getResult().e(type);
    }

    /** Creates an account with password "secret1" and leaves it signed in; gives its uid. */
    static String account(String email) {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        new com.google.firebase.auth.b_2(auth, email, "secret1").a(auth, auth.i, auth.m);
        return auth.f.k2();
    }
}
