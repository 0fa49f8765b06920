/*
 * Click handler for MultiplayerFragment's first answer button.
 */
package app.quiz;

import android.view.View;

import com.gardanor.cmrg.carquiz.MultiplayerFragment;
import com.gardanor.cmrg.carquiz.R;
import t.a_2;

/** Handles a click on the first answer button. */
public final class FirstAnswerClickListener implements View.OnClickListener {

    public final MultiplayerFragment screen;

    public FirstAnswerClickListener(MultiplayerFragment f) { this.screen = f; }

    @Override
    public void onClick(View v) {
        screen.onAnswerSelected(screen.answerButton1);
        // onAnswerSelected runs first on every click. Text equal to correctAnswer calls
        // markPlayerAnswer(1) and paints the button green. Any other text paints it red and calls
        // revealCorrectAnswer.
        if (screen.answerButton1.getText().equals(screen.correctAnswer)) {
            screen.markPlayerAnswer(1);
            screen.answerButton1.setBackground(
                    a_2.getDrawable(screen.q(), R.drawable.green_button_main));
        } else {
            screen.answerButton1.setBackground(
                    a_2.getDrawable(screen.q(), R.drawable.red_button_main));
            screen.revealCorrectAnswer();
        }
    }
}
