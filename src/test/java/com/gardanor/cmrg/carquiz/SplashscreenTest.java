/*
 * Checks that the splash screen, built and set up under Robolectric, starts MainActivity and
 * finishes itself. It first waits on any running SplashscreenThread, so the hand-over has happened
 * before the started intent is read.
 */
package com.gardanor.cmrg.carquiz;

import android.content.Intent;
import app.quiz.SplashscreenThread;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashscreenTest {
    @Test
    public void ownThreadHandsOverToMainActivity() throws Exception {
        Splashscreen splash = Robolectric.buildActivity(Splashscreen.class).setup().get();
        // Thread.getAllStackTraces lists only live threads, so this joins each SplashscreenThread
        // still running; with none alive the loop does nothing and the intent is read at once.
        for (Thread t : Thread.getAllStackTraces().keySet()) if (t instanceof SplashscreenThread) t.join();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
