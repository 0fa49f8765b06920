package app.quiz;

import android.os.Handler;

import com.gardanor.cmrg.carquiz.R;
import com.gardanor.cmrg.carquiz.guessthecar;

/**
 * Counts displayedScore up to score one point per tick and pushes highScore along once the old
 * best is passed.
 */
public final class HighScoreTicker implements Runnable {
    public final Handler handler;
    public final guessthecar game;

    public HighScoreTicker(guessthecar game, Handler handler) {
        this.game = game;
        this.handler = handler;
    }

    @Override
    public final void run() {
        // The task reposts itself first, so each finishing path must call removeCallbacks. A
        // skipAnimation value other than 0 or 1 keeps it ticking idle.
        this.handler.postDelayed(this, this.game.tickDelay);
        if (this.game.skipAnimation == 0) {
            if (this.game.displayedScore != this.game.score) {
                this.game.displayedScore++;
                if (this.game.scoreText != null) {
                    this.game.scoreText.setText(String.valueOf(this.game.displayedScore));
                }
                // Once past the old best, highScore rises by one on every tick alongside the
                // displayed score, with fireworks each time.
                if (this.game.displayedScore > this.game.highScore) {
                    this.game.highScoreLabel.setText(this.game.getString(R.string.newhighscore));
                    this.game.highScoreLabel.setTextColor(this.game.getResources().getColor(R.color.highscoreblue));
                    this.game.highScore++;
                    this.game.highScoreText.setText(String.valueOf(this.game.highScore));
                    this.game.showFireworks(1);
                    return;
                }
                return;
            }
            // The score is saved only if the label shows the new-high-score text, that is, only if
            // the best was passed while counting.
            if (this.game.getString(R.string.newhighscore).contentEquals(this.game.highScoreLabel.getText())) {
                this.game.saveHighScore();
            }
            this.handler.removeCallbacks(this);
            this.game.countingScore = 0;
            this.game.countingHighScore = 0;
        } else if (this.game.skipAnimation == 1) {
            this.handler.removeCallbacks(this);
            this.game.scoreText.setText(String.valueOf(this.game.score));
            if (this.game.score > this.game.highScore) {
                this.game.highScoreLabel.setText(this.game.getString(R.string.newhighscore));
                this.game.highScoreLabel.setTextColor(this.game.getResources().getColor(R.color.highscoreblue));
                this.game.highScore = this.game.score;
                this.game.highScoreText.setText(String.valueOf(this.game.highScore));
                this.game.showFireworks(1);
                this.game.saveHighScore();
            }
            this.game.countingScore = 0;
            this.game.countingHighScore = 0;
            this.game.skipAnimation = 0;
        }
    }
}
