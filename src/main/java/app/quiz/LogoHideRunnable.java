/*
 * Sets the logo container and both logo views to GONE when run; a repeated run changes nothing
 * further.
 */
package app.quiz;

import android.view.View;

import com.gardanor.cmrg.carquiz.logoquiz;

public final class LogoHideRunnable implements Runnable {

    public final logoquiz logoQuiz;

    public LogoHideRunnable(logoquiz logoQuiz) {
        this.logoQuiz = logoQuiz;
    }

    public final void run() {
        logoQuiz.logoContainer.setVisibility(View.GONE);
        logoQuiz.logoSecond.setVisibility(View.GONE);
        logoQuiz.logoFirst.setVisibility(View.GONE);
    }
}
