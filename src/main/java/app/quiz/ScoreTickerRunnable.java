/*
 * Ticks pricehl's displayed score up toward score, reposting itself on the given handler every
 * nextDelay ms. scoreTickMode 0 adds one per run and, once the shown score passes highScore,
 * raises highScore along with it. Mode 1 jumps straight to score. Both paths end by removing the
 * callback and clearing scoreAnimationState and scoreSkipState.
 */
package app.quiz;

import android.os.Handler;
import android.widget.TextView;

import com.gardanor.cmrg.carquiz.R;
import com.gardanor.cmrg.carquiz.pricehl;

public final class ScoreTickerRunnable implements Runnable {

    public final pricehl priceScreen;
    public final Handler handler;

    public ScoreTickerRunnable(pricehl priceScreen, Handler handler) {
        this.priceScreen = priceScreen;
        this.handler = handler;
    }

    @Override
	public final void run() {
        pricehl priceScreen = this.priceScreen;

        long interval = priceScreen.nextDelay;
        Handler runnerHandler = this.handler;
        // The repost comes first, so each ending path must call removeCallbacks; any mode other
        // than 0 or 1 only reposts.
        runnerHandler.postDelayed(this, interval);

        int mode = priceScreen.scoreTickMode;

        if (mode == 0) {

            int currentScoreInt = priceScreen.displayedScore;
            int targetScoreInt = priceScreen.score;

            if (currentScoreInt != targetScoreInt) {

                currentScoreInt += 1;
                priceScreen.displayedScore = currentScoreInt;

                TextView scoreView = priceScreen.scoreText;
                if (scoreView != null) {

                    scoreView.setText(String.valueOf(currentScoreInt));
                }

                // Once displayedScore passes highScore, each further step raises highScore by one
                // as well; for example, a best of 40 and a score of 43 show 41, 42 and 43 as new
                // bests.
                if (priceScreen.displayedScore > priceScreen.highScore) {

                    priceScreen.highScoreLabel.setText(priceScreen.getString(R.string.newhighscore));
                    priceScreen.highScoreLabel.setTextColor(priceScreen.getResources().getColor(R.color.highscoreblue));

                    int newBestInt = priceScreen.highScore + 1;
                    priceScreen.highScore = newBestInt;

                    priceScreen.highScoreText.setText(String.valueOf(newBestInt));

                    priceScreen.updateHighScore(1);

                }

            } else {

                // At the target, onNewHighScore runs only if the label already shows the
                // newhighscore text, so it fires once, at the end of the count.
                if (priceScreen.getString(R.string.newhighscore).contentEquals(priceScreen.highScoreLabel.getText())) {

                    priceScreen.onNewHighScore();

                }
                runnerHandler.removeCallbacks(this);
                priceScreen.scoreAnimationState = 0;
                priceScreen.scoreSkipState = 0;
            }

        } else if (mode == 1) {

            runnerHandler.removeCallbacks(this);
            priceScreen.scoreText.setText(String.valueOf(priceScreen.score));

            // Mode 1 sets highScore to score in one step and calls onNewHighScore directly,
            // because the callback has just been removed and no target run follows.
            if (priceScreen.score > priceScreen.highScore) {

                priceScreen.highScoreLabel.setText(priceScreen.getString(R.string.newhighscore));
                priceScreen.highScoreLabel.setTextColor(priceScreen.getResources().getColor(R.color.highscoreblue));
                int currentBestInt = priceScreen.score;
                priceScreen.highScore = currentBestInt;
                priceScreen.highScoreText.setText(String.valueOf(currentBestInt));
                priceScreen.updateHighScore(1);
                priceScreen.onNewHighScore();
            }

            priceScreen.scoreAnimationState = 0;
            priceScreen.scoreSkipState = 0;
            priceScreen.scoreTickMode = 0;
        }
    }
}
