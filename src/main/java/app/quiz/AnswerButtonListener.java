package app.quiz;

import android.view.View;

import com.gardanor.cmrg.carquiz.MultiplayerFragment;
import com.gardanor.cmrg.carquiz.R;

public final class AnswerButtonListener implements View.OnClickListener {
    public final MultiplayerFragment owner;

    public AnswerButtonListener(MultiplayerFragment owner) {
        this.owner = owner;
    }

    /**
     * Fourth answer button only. onAnswerSelected runs first; then the button turns green and
     * markPlayerAnswer(1) is called on a match with correctAnswer, or it turns red and the correct
     * answer is highlighted.
     */
    @Override
    public final void onClick(View view) {
        MultiplayerFragment fragment = owner;
        fragment.onAnswerSelected(fragment.answerButton4);
        if (fragment.answerButton4.getText().equals(fragment.correctAnswer)) {
            fragment.markPlayerAnswer(1);
            fragment.answerButton4.setBackground(t.a_2.getDrawable(fragment.q(),
                R.drawable.green_button_main));
        } else {
            fragment.answerButton4.setBackground(t.a_2.getDrawable(fragment.q(),
                R.drawable.red_button_main));
            fragment.revealCorrectAnswer();
        }
    }
}
