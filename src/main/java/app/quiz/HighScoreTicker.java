/*
 * Runs as a self-reposting Handler task on the guessthecar end screen, steered by deferredFromTwo.
 * At 0 it animates the count tick by tick, and it saves when the count reaches score while the
 * new-best title is showing. At 1 it stops ticking and sets the final values in one step. Both
 * finishing paths clear blockedByTwo.
 */
package app.quiz;

import android.os.Handler;

import com.gardanor.cmrg.carquiz.R;
import com.gardanor.cmrg.carquiz.guessthecar;

/**
 * Counts endScoreCount up to score one point per tick and pushes highScore along once the old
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
        // deferredFromTwo value other than 0 or 1 keeps it ticking idle.
        this.handler.postDelayed(this, this.game.highScoreTickDelay);
        if (this.game.deferredFromTwo == 0) {
            if (this.game.endScoreCount != this.game.score) {
                this.game.endScoreCount++;
                if (this.game.endScoreText != null) {
                    this.game.endScoreText.setText(String.valueOf(this.game.endScoreCount));
                }
                // highScore is dragged along once passed, so it matches endScoreCount on every
                // later tick. For example, best 7 and score 10 raise it on ticks 8, 9 and 10, and
                // each of those ticks fires fireworks.
                if (this.game.endScoreCount > this.game.highScore) {
                    this.game.endTitleText.setText(this.game.getString(R.string.newhighscore));
                    this.game.endTitleText.setTextColor(this.game.getResources().getColor(R.color.highscoreblue));
                    this.game.highScore++;
                    this.game.endHighScoreText.setText(String.valueOf(this.game.highScore));
                    this.game.showFireworks(1);
                    return;
                }
                return;
            }
            // The title text doubles as the record that a new best was reached during the count,
            // so saveHighScore runs only when that title is showing.
            if (this.game.getString(R.string.newhighscore).contentEquals(this.game.endTitleText.getText())) {
                this.game.saveHighScore();
            }
            this.handler.removeCallbacks(this);
            this.game.blockedByTwo = 0;
        } else if (this.game.deferredFromTwo == 1) {
            this.handler.removeCallbacks(this);
            this.game.endScoreText.setText(String.valueOf(this.game.score));
            if (this.game.score > this.game.highScore) {
                this.game.endTitleText.setText(this.game.getString(R.string.newhighscore));
                this.game.endTitleText.setTextColor(this.game.getResources().getColor(R.color.highscoreblue));
                this.game.highScore = this.game.score;
                this.game.endHighScoreText.setText(String.valueOf(this.game.highScore));
                this.game.showFireworks(1);
                this.game.saveHighScore();
            }
            this.game.blockedByTwo = 0;
            this.game.deferredFromTwo = 0;
        }
    }
}
