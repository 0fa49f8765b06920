/*
 * Holds the splash screen for about 3.1 seconds, then starts MainActivity without a transition
 * animation.
 */
package app.quiz;

import android.content.Intent;

import com.gardanor.cmrg.carquiz.MainActivity;
import com.gardanor.cmrg.carquiz.Splashscreen;

/** Background thread that waits, then launches the main activity. */
public final class SplashscreenThread extends Thread {
    public final Splashscreen splash;

    public SplashscreenThread(Splashscreen s) { this.splash = s; }

    @Override
    public void run() {
        try {
            int waited = 0;
            // 31 sleeps of 100 ms end the loop at waited = 3100.
            while (waited < 3100) {
                Thread.sleep(100L);
                waited += 100;
            }
            Intent intent = new Intent(splash, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            splash.startActivity(intent);
            splash.finish();
        } catch (InterruptedException e) {
            // swallow exception
        } finally {
            // The finally block finishes the splash on every path, including an interrupt that
            // skips the launch.
            splash.finish();
        }
    }
}
