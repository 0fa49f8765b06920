package app.quiz;

import com.gardanor.cmrg.carquiz.pricehl;

import java.util.Random;

/**
 * Counts the coins won on the end screen up by one per tick to segmentTime, pays XP, and may show
 * an interstitial before nextRound. points and limit are fixed at creation.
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
        game.animHandler.postDelayed(this, game.stepDelay);
        // A skip value other than 0 or 1 runs neither branch and keeps the runnable ticking.
        switch (game.counterMode) {
            case 0:
                // displayedCount only ever rises by one, so it must start at or below segmentTime to
                // finish.
                if (game.displayedCount != game.segmentTime) {
                    game.countText.setText(String.valueOf(++game.displayedCount));
                    game.totalText.setText(String.valueOf(++game.totalCount));
                } else {
                    game.animHandler.removeCallbacks(this);
                    game.finishCounting();
                    game.showResult(points, game.score);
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
                    game.countingState = 0;
                }
                break;
            case 1:
                game.animHandler.removeCallbacks(this);
                game.displayedCount = game.segmentTime;
                game.countText.setText(String.valueOf(game.displayedCount));
                // On a skip, totalCount takes the passed-in limit directly instead of adding the
                // remaining points.
                game.totalCount = limit;
                game.totalText.setText(String.valueOf(game.totalCount));
                game.finishCounting();
                game.showResult(points, game.score);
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
                game.countingState = 0;
                // The skip flag is cleared so the next count animates normally.
                game.counterMode = 0;
                break;
        }
    }
}
