/*
 * A self-reposting ticker that raises powerhl's displayedScore by one every powerTickDelay until
 * it equals score. Once displayedScore passes highScore, highScore rises one step at a time
 * alongside it. When counting ends, or when skipCounting is 1, it stops reposting, clears counting
 * and roundActive, and calls onNewHighScore if a new high score was reached.
 */
package app.quiz;

import android.os.Handler;

import com.gardanor.cmrg.carquiz.R;
import com.gardanor.cmrg.carquiz.powerhl;

public final class PowerTimerRunnable implements Runnable {
    public final powerhl activity;
    public final Handler handler;

    public PowerTimerRunnable(powerhl powerhl, Handler handler) {
        this.activity = powerhl;
        this.handler = handler;
    }

    @Override
    public final void run() {
        // Reposts before doing any work, so each stopping path must call removeCallbacks. When
        // skipCounting is neither 0 nor 1, the tick keeps reposting and does nothing else.
        this.handler.postDelayed(this, this.activity.powerTickDelay);
        if (this.activity.skipCounting == 0) {
            // Counting ends only on equality, so displayedScore must start at or below score.
            if (this.activity.displayedScore != this.activity.score) {
                this.activity.displayedScore = this.activity.displayedScore + 1;
                if (this.activity.scoreText != null) {
                    this.activity.scoreText.setText(String.valueOf(this.activity.displayedScore));
                }
                // For example, with highScore 10 and score 13, the ticks showing 11, 12 and 13
                // raise highScore to 11, 12 and 13, calling updateHighScore(1) each time.
                if (this.activity.displayedScore > this.activity.highScore) {
                    this.activity.highScoreLabel.setText(this.activity.getString(R.string.newhighscore));
                    this.activity.highScoreLabel.setTextColor(this.activity.getResources().getColor(R.color.highscoreblue));
                    this.activity.highScore = this.activity.highScore + 1;
                    this.activity.highScoreText.setText(String.valueOf(this.activity.highScore));
                    this.activity.updateHighScore(1);
                }
            } else {
                // A new high score is detected by comparing the label's text with the
                // new-high-score string set during counting.
                if (this.activity.getString(R.string.newhighscore).contentEquals(this.activity.highScoreLabel.getText())) {
                    this.activity.onNewHighScore();
                }
                this.handler.removeCallbacks(this);
                this.activity.counting = 0;
                this.activity.roundActive = 0;
            }
        } else if (this.activity.skipCounting == 1) {
            // Skipping jumps straight to the final score, sets highScore to score in one step and
            // resets skipCounting, so the next round counts normally.
            this.handler.removeCallbacks(this);
            this.activity.scoreText.setText(String.valueOf(this.activity.score));
            if (this.activity.score > this.activity.highScore) {
                this.activity.highScoreLabel.setText(this.activity.getString(R.string.newhighscore));
                this.activity.highScoreLabel.setTextColor(this.activity.getResources().getColor(R.color.highscoreblue));
                this.activity.highScore = this.activity.score;
                this.activity.highScoreText.setText(String.valueOf(this.activity.highScore));
                this.activity.updateHighScore(1);
                this.activity.onNewHighScore();
            }
            this.activity.counting = 0;
            this.activity.roundActive = 0;
            this.activity.skipCounting = 0;
        }
    }
}
