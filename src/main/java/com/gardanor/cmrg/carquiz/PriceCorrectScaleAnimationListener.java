/*
 * Finishes the correct-answer sequence on a pricehl screen once the panel has shrunk. It hides
 * correctPanel, shows nextView, adds one to the score and displays it after the localized score
 * label. It then checks achievement 8 and moves on: round 399 restarts at round 1 through
 * startRound, and any other round calls nextQuestion.
 */
package com.gardanor.cmrg.carquiz;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import app.quiz.AchievementStore;
import app.quiz.LogoQuizSaveData;
import ui.TextFormatter;

public final class PriceCorrectScaleAnimationListener implements Animation.AnimationListener {
    public final PriceCorrectAnimationListener parent;

    public PriceCorrectScaleAnimationListener(PriceCorrectAnimationListener parent) {
        this.parent = parent;
    }

    public final void onAnimationEnd(Animation animation) {
        PriceCorrectAnimationListener listener = this.parent;
        listener.activity.correctPanel.setVisibility(View.GONE);
        View nextView = listener.activity.nextView;
        nextView.setVisibility(View.VISIBLE);
        pricehl screen = listener.activity;
        // The score is raised before the achievement test, so score == 1 below holds only right
        // after the first correct answer, for example 0 becoming 1.
        screen.score++;
        TextView scoreLabel = screen.scoreLabel;
        StringBuilder builder = new StringBuilder().append(listener.activity.getString(R.string.score)).append(" ");
        TextFormatter.show(listener.activity.score, builder, scoreLabel);

        pricehl current = listener.activity;
        // First correct answer unlocks achievement 8 once the other requirements are met
        if (current.score == 1 && AchievementStore.achievementState8 == 0) {
            // Split into two steps, but the rule is the same: flagOne through flagFour and
            // solvedLogos must all be positive.
            int required = (current.flagOne > 0 ? 1 : 0) & (current.flagTwo > 0 ? 1 : 0)
                    & (LogoQuizSaveData.solvedLogos > 0 ? 1 : 0) & (current.flagThree > 0 ? 1 : 0);
            if (((current.flagFour > 0 ? 1 : 0) & required) != 0) {
                current.unlockAchievement(8);
            }
        }

        pricehl next = listener.activity;
        // Example: at round 399 the round is set back to 1 and startRound(1) runs instead of
        // nextQuestion.
        if (next.round == 399) {
            next.round = 1;
            next.startRound(1);
        } else {
            next.nextQuestion();
        }
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
    }
}
