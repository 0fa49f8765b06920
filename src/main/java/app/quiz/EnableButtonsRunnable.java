/*
 * Lifts the lock on a logoquiz screen's letter keys. Each of the sixteen letter buttons gets the
 * frame_letter background back and is enabled. After that, the handler's queue is emptied, the
 * lock overlay is hidden, and lockActive and lockTicks are set to 0. Because it changes views, it
 * has to run on the main thread.
 */
package app.quiz;

import android.os.Handler;
import android.view.View;

import com.gardanor.cmrg.carquiz.R;
import com.gardanor.cmrg.carquiz.logoquiz;

public final class EnableButtonsRunnable implements Runnable {
    public final logoquiz quiz;
    public final Handler handler;

    public EnableButtonsRunnable(logoquiz quiz, Handler handler) {
        this.quiz = quiz;
        this.handler = handler;
    }

    @Override
    public void run() {
        // Backgrounds are restored one button at a time through ui.Backgrounds.apply. A new letter
        // button would need its own line here and another in the enable block below.
        ui.Backgrounds.apply(quiz, quiz.getResources(), R.drawable.frame_letter, quiz.letterButton1);
        ui.Backgrounds.apply(quiz, quiz.getResources(), R.drawable.frame_letter, quiz.letterButton2);
        ui.Backgrounds.apply(quiz, quiz.getResources(), R.drawable.frame_letter, quiz.letterButton3);
        ui.Backgrounds.apply(quiz, quiz.getResources(), R.drawable.frame_letter, quiz.letterButton4);
        ui.Backgrounds.apply(quiz, quiz.getResources(), R.drawable.frame_letter, quiz.letterButton5);
        ui.Backgrounds.apply(quiz, quiz.getResources(), R.drawable.frame_letter, quiz.letterButton6);
        ui.Backgrounds.apply(quiz, quiz.getResources(), R.drawable.frame_letter, quiz.letterButton7);
        ui.Backgrounds.apply(quiz, quiz.getResources(), R.drawable.frame_letter, quiz.letterButton8);
        ui.Backgrounds.apply(quiz, quiz.getResources(), R.drawable.frame_letter, quiz.letterButton9);
        ui.Backgrounds.apply(quiz, quiz.getResources(), R.drawable.frame_letter, quiz.letterButton10);
        ui.Backgrounds.apply(quiz, quiz.getResources(), R.drawable.frame_letter, quiz.letterButton11);
        ui.Backgrounds.apply(quiz, quiz.getResources(), R.drawable.frame_letter, quiz.letterButton12);
        ui.Backgrounds.apply(quiz, quiz.getResources(), R.drawable.frame_letter, quiz.letterButton13);
        ui.Backgrounds.apply(quiz, quiz.getResources(), R.drawable.frame_letter, quiz.letterButton14);
        ui.Backgrounds.apply(quiz, quiz.getResources(), R.drawable.frame_letter, quiz.letterButton15);
        ui.Backgrounds.apply(quiz, quiz.getResources(), R.drawable.frame_letter, quiz.letterButton16);

        quiz.letterButton1.setEnabled(true);
        quiz.letterButton2.setEnabled(true);
        quiz.letterButton3.setEnabled(true);
        quiz.letterButton4.setEnabled(true);
        quiz.letterButton5.setEnabled(true);
        quiz.letterButton6.setEnabled(true);
        quiz.letterButton7.setEnabled(true);
        quiz.letterButton8.setEnabled(true);
        quiz.letterButton9.setEnabled(true);
        quiz.letterButton10.setEnabled(true);
        quiz.letterButton11.setEnabled(true);
        quiz.letterButton12.setEnabled(true);
        quiz.letterButton13.setEnabled(true);
        quiz.letterButton14.setEnabled(true);
        quiz.letterButton15.setEnabled(true);
        quiz.letterButton16.setEnabled(true);

        // A null token makes removeCallbacksAndMessages drop every callback and message queued on
        // this handler, so any timer posted there stops once the lock ends.
        handler.removeCallbacksAndMessages(null);
        // INVISIBLE hides the overlay but keeps its space in the layout.
        quiz.lockOverlay.setVisibility(View.INVISIBLE);
        // Both counters go back to 0 so the next lock counts from zero.
        quiz.lockActive = 0;
        quiz.lockTicks = 0;
    }
}
