package app.quiz;

import com.gardanor.cmrg.carquiz.pricehl;

import java.util.Random;

/**
 * Counts the score up by one per tick to targetScore, records the round, and may show an
 * interstitial before the next round. points and limit are fixed at creation.
 */
public final class TimerTickRunnable implements Runnable {
    public final pricehl game;
    public final int points;
    public final int limit;

    public TimerTickRunnable(pricehl game, int points, int limit) {
        this.game = game;
        this.points = points;
        this.limit = limit;
    }

    @Override
    public void run() {
        // The runnable reposts itself before doing anything else, and both ending branches remove
        // it again.
        game.scoreHandler.postDelayed(this, game.scoreTickDelay);
        // A skip value other than 0 or 1 runs neither branch and keeps the runnable ticking.
        switch (game.skipScoreAnimation) {
            case 0:
                // score only ever rises by one, so it must start at or below targetScore to
                // finish.
                if (game.score != game.targetScore) {
                    game.scoreText.setText(String.valueOf(++game.score));
                    game.totalScoreText.setText(String.valueOf(++game.totalScore));
                } else {
                    game.scoreHandler.removeCallbacks(this);
                    game.onScoreFinished();
                    game.recordRound(points, game.gameMode);
                    // Shows an interstitial on roughly one round in three
                    final int adDecider = new Random().nextInt(3) + 1;
                    if (adDecider == 1 && LogoQuizSaveData.interstitialAdDisabled == 0) {
                        if (game.interstitialAd != null) {
                            // When the interstitial shows, nextRound is not called here. Without a
                            // loaded ad, the next ad is loaded and play moves on at once.
                            game.interstitialAd.show(game);
                        } else {
                            game.loadInterstitialAd();
                            game.nextRound();
                        }
                    } else {
                        game.nextRound();
                    }
                    game.scoreCounting = 0;
                }
                break;
            case 1:
                game.scoreHandler.removeCallbacks(this);
                game.score = game.targetScore;
                game.scoreText.setText(String.valueOf(game.score));
                // On a skip, totalScore takes the passed-in limit directly instead of adding the
                // remaining points.
                game.totalScore = limit;
                game.totalScoreText.setText(String.valueOf(game.totalScore));
                game.onScoreFinished();
                game.recordRound(points, game.gameMode);
                final int _adDecider = new Random().nextInt(3) + 1;
                if (_adDecider == 1 && LogoQuizSaveData.interstitialAdDisabled == 0) {
                    if (game.interstitialAd != null) {
                        game.interstitialAd.show(game);
                    } else {
                        game.loadInterstitialAd();
                        game.nextRound();
                    }
                } else {
                    game.nextRound();
                }
                game.scoreCounting = 0;
                // The skip flag is cleared so the next count animates normally.
                game.skipScoreAnimation = 0;
                break;
        }
    }
}
