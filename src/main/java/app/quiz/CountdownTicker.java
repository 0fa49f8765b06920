/*
 * Animates the end-screen score on a Handler, reposting itself every scoreTickDelay. Each tick
 * raises displayedScore by one, stores a new best once it is passed, and checks achievement 3 in
 * mode 4 once 100 is reached. On reaching score it celebrates if the header shows the new-high
 * text, stops, and clears scoreAnimating and scoreSkippable.
 */
package app.quiz;

import android.os.Handler;
import android.widget.TextView;

import com.gardanor.cmrg.carquiz.R;
import com.gardanor.cmrg.carquiz.truefalse;

/**
 * Counts the end screen's score up one point per tick until it reaches the run's score.
 * skipScoreCount 1 jumps straight to the end.
 */
public final class CountdownTicker implements Runnable {
    public final truefalse game;
    public final Handler handler;

    public CountdownTicker(truefalse game, Handler handler) {
        this.game = game;
        this.handler = handler;
    }

    @Override
    public final void run() {
        truefalse g = game;
        // Reposts first; the end and skip branches cancel it with removeCallbacks. Any other
        // skipScoreCount value keeps it reposting with no change.
        handler.postDelayed(this, g.scoreTickDelay);
        int phase = g.skipScoreCount;
        if (phase == 0) {
            // Counting stops only on exact equality with score.
            if (g.displayedScore != g.score) {
                g.displayedScore = g.displayedScore + 1;
                TextView view = g.endScoreText;
                if (view != null) {
                    view.setText(String.valueOf(g.displayedScore));
                }
                // Once passed, highScore is raised and stored on every tick, so it tracks
                // displayedScore. For example, best 5 and score 8 store 6, 7 and 8.
                if (g.displayedScore > g.highScore) {
                    g.scoreHeaderText.setText(g.getString(R.string.newhighscore));
                    g.scoreHeaderText.setTextColor(g.getResources().getColor(R.color.highscoreblue));
                    int newHigh = ++g.highScore;
                    g.endHighScoreText.setText(String.valueOf(newHigh));
                    g.storeHighScore();
                }
                // The non-short-circuit | evaluates both comparisons, and either one at 100 or
                // more qualifies, but only while achievementState3 is 0.
                if ((g.highScore >= 100 | g.displayedScore >= 100) && truefalse.currentMode == 4
                        && AchievementStore.achievementState3 == 0) {
                    g.checkAchievement(3);
                }
            } else {
                // The header text decides the celebration because the tick path sets it to the
                // new-high string only when a best was passed.
                if (g.getString(R.string.newhighscore).contentEquals(g.scoreHeaderText.getText())) {
                    g.playCelebration(1);
                }
                handler.removeCallbacks(this);
                g.scoreAnimating = 0;
                g.scoreSkippable = 0;
            }
        } else if (phase == 1) {
            // Skip: shows the score at once and clears all three flags, so the next run counts
            // from scratch.
            handler.removeCallbacks(this);
            g.endScoreText.setText(String.valueOf(g.score));
            // The skip path sets highScore to score in one step and celebrates at once, instead of
            // waiting for the end branch.
            if (g.score > g.highScore) {
                g.scoreHeaderText.setText(g.getString(R.string.newhighscore));
                g.scoreHeaderText.setTextColor(g.getResources().getColor(R.color.highscoreblue));
                g.highScore = g.score;
                g.endHighScoreText.setText(String.valueOf(g.highScore));
                g.storeHighScore();
                g.playCelebration(1);
            }
            if ((g.highScore >= 100 | g.displayedScore >= 100) && truefalse.currentMode == 4
                    && AchievementStore.achievementState3 == 0) {
                g.checkAchievement(3);
            }
            g.scoreAnimating = 0;
            g.scoreSkippable = 0;
            g.skipScoreCount = 0;
        }
    }
}
