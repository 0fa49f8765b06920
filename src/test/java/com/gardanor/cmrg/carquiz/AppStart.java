/*
 * Builds Splashscreen, joins its SplashscreenThread, then builds MainActivity from the intent the
 * splash started. shot() prints every visible non-empty text in a screen's view tree, using the
 * recursive texts(). It then renders the decor view to a PNG under target/screens. The native
 * graphics mode makes draw() produce real pixels.
 */
package com.gardanor.cmrg.carquiz;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import app.quiz.SplashscreenThread;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The start: runs the launcher activity, lets its thread hand over, and draws each screen reached. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        Splashscreen splash = Robolectric.buildActivity(Splashscreen.class).setup().get();
        shot(splash, "splash");
        // Joining every live SplashscreenThread makes sure the splash has started its next
        // activity before it is read. Without the join, next could still be null.
        for (Thread t : Thread.getAllStackTraces().keySet()) if (t instanceof SplashscreenThread) t.join();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        // MainActivity is built from that intent, so it receives whatever the splash put into it.
        shot(Robolectric.buildActivity(MainActivity.class, next).setup().get(), "main");
    }

    static void shot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("screen " + name + ":");
        texts(root);
        // The bitmap has the decor view's laid-out size; a width or height of zero makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The boolean result of mkdirs is ignored; it is false when the folder already exists.
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
            // PNG is lossless, so the quality 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static void texts(View view) {
        // A view that is INVISIBLE or GONE is skipped with all its children, so only text on
        // screen is printed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i));
        }
    }
}
