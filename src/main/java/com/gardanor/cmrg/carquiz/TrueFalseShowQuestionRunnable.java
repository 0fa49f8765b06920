/*
 * Posted 1500 ms after a wrong answer by TrueFalseAnswerResultRunnable, which it reaches through
 * its answer field.
 */
package com.gardanor.cmrg.carquiz;

import android.os.Handler;
import android.view.animation.Animation;

import app.quiz.EndScreenRevealTask;

// after a WRONG answer: shows the final score and the end text,
// then reveals the end screen
public final class TrueFalseShowQuestionRunnable implements Runnable {
    public final TrueFalseAnswerResultRunnable answer;

    public TrueFalseShowQuestionRunnable(TrueFalseAnswerResultRunnable answer) {
        this.answer = answer;
    }

    @Override
    public final void run() {
        // The coins text shows savedCoins, and the feedback text takes the static currentAnswer.
        this.answer.listener.screen.coinsText.setText(String.valueOf(this.answer.listener.screen.savedCoins));
        this.answer.listener.screen.answerFeedbackText.setText(truefalse.currentAnswer);
        Animation q_reveal = android.view.animation.AnimationUtils.loadAnimation(this.answer.listener.screen, R.anim.fade_in2);

        // fade_in2 is only loaded here, and EndScreenRevealTask receives it unstarted. That task
        // runs 3000 ms later, which is 4500 ms after the answer result ran.
        new Handler().postDelayed(new EndScreenRevealTask(this.answer.listener.screen, q_reveal), 3000L);
    }
}
