/*
 * Runs as the last step of a correct answer. CorrectAnswerAnimationListener attaches it to the
 * small scale animation, and its end callback updates the score, achievements and question flow on
 * host.owner. Only onAnimationEnd does any work.
 */
package com.gardanor.cmrg.carquiz;

import android.view.View;
import android.view.animation.Animation;

import app.quiz.AchievementStore;
import app.quiz.LogoQuizSaveData;
import ui.TextFormatter;

/**
 * Hides the correct-answer icon, increments the score and shows it, may unlock achievement 8,
 * then starts a new question round after question 399 or moves to the next question.
 */
public final class ScoreUpdateAnimationListener implements Animation.AnimationListener {
    private final CorrectAnswerAnimationListener host;

    public ScoreUpdateAnimationListener(CorrectAnswerAnimationListener host) {
        this.host = host;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        host.owner.correctIcon.setVisibility(View.GONE);
        host.owner.score++;
        TextFormatter.show(host.owner.score, new StringBuilder().append(host.owner.getString(R.string.score)).append(" "), host.owner.scoreText);
        // Checked when score reaches 1, the first correct answer. Each of the five conditions
        // becomes 1 or 0, and the bitwise AND is non-zero only when all four mode bests and
        // solvedLogos are positive.
        if (host.owner.score == 1 && AchievementStore.achievementState8 == 0 && ((host.owner.firstModeBest > 0 ? 1 : 0) & (host.owner.secondModeBest > 0 ? 1 : 0) & (LogoQuizSaveData.solvedLogos > 0 ? 1 : 0) & (host.owner.thirdModeBest > 0 ? 1 : 0) & (host.owner.fourthModeBest > 0 ? 1 : 0)) != 0) {
            host.owner.unlockAchievement(8);
        }
        // At 399 the counter resets to 1 and a new round starts. The return skips nextQuestion.
        if (host.owner.questionCounter == 399) {
            host.owner.questionCounter = 1;
            host.owner.startQuestionRound(1);
            return;
        }
        host.owner.nextQuestion();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
