/*
 * Click handler for MultiplayerFragment's third answer button.
 */
package app.quiz;

import android.view.View;

import com.gardanor.cmrg.carquiz.MultiplayerFragment;
import com.gardanor.cmrg.carquiz.R;
import t.a_2;

/** Handles a click on the third answer button. */
public final class ThirdAnswerClickListener implements View.OnClickListener {

    public final MultiplayerFragment screen;

    public ThirdAnswerClickListener(MultiplayerFragment f) { this.screen = f; }

    @Override
    public void onClick(View v) {
        screen.onAnswerSelected(screen.answerButton3);
        // After onAnswerSelected, text equal to correctAnswer calls markPlayerAnswer(1) and turns
        // the button green. Otherwise the button turns red and revealCorrectAnswer runs.
        if (screen.answerButton3.getText().equals(screen.correctAnswer)) {
            screen.markPlayerAnswer(1);
            screen.answerButton3.setBackground(
                    a_2.getDrawable(screen.q(), R.drawable.green_button_main));
        } else {
            screen.answerButton3.setBackground(
                    a_2.getDrawable(screen.q(), R.drawable.red_button_main));
            screen.revealCorrectAnswer();
        }
    }
}
