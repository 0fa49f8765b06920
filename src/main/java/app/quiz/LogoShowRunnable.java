/*
 * Swaps the first logo for the second, starts the in and out animations, then posts a
 * HideLogosRunnable that hides the container and both logos 3000 ms later.
 */
package app.quiz;

import android.os.Handler;
import android.view.View;

import com.gardanor.cmrg.carquiz.logoquiz;

public final class LogoShowRunnable implements Runnable {

    public final logoquiz logoQuiz;

    public LogoShowRunnable(logoquiz logoQuiz) {
        this.logoQuiz = logoQuiz;
    }

    /**
     * new Handler() binds to the calling thread's Looper, so run must execute on a thread that has
     * one, such as the main thread.
     */
    public final void run() {
        logoQuiz.logoFirst.setVisibility(View.GONE);
        logoQuiz.logoSecond.setVisibility(View.VISIBLE);
        logoQuiz.startAnimation(logoQuiz.animationIn, logoQuiz.animationOut);
        (new Handler()).postDelayed(new HideLogosRunnable(), 3000L);
    }

    class HideLogosRunnable implements Runnable {
        HideLogosRunnable() {
        }

        public final void run() {
            logoQuiz.logoContainer.setVisibility(View.GONE);
            logoQuiz.logoSecond.setVisibility(View.GONE);
            logoQuiz.logoFirst.setVisibility(View.GONE);
        }
    }
}
