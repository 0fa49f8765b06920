/*
 * Drives the rewarded-ad bonus on a speedhl game. c() records that the ad showed, hides the reward
 * button and picks the next offer. a() clears the ad and, when rewardEarned is 1, counts the bonus
 * into the score on a handler tick that reposts itself, then loads a new rewarded ad.
 * skipBonusAnimation switches that tick between stepping and jumping to the end, and bonusRunning
 * stays 1 until the count finishes.
 */
package app.quiz;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.gardanor.cmrg.carquiz.speedhl;

import java.util.Random;

public final class RewardAdCallback extends h5.j_2 {
    public final speedhl game;
    public RewardAdCallback(speedhl activity) {
        super();
        game = activity;
    }

    @Override
    public final void a() {
        Log.d("RewardedX", "Ad was dismissed.");
        game.rewardedAd = null;

        // Only an earned reward starts the count. rewardEarned is reset right away, so a later
        // dismissal adds nothing unless it is set to 1 again.
        if (game.rewardEarned == 1) {
            game.bonusRunning = 1;
            game.rewardEarned = 0;
            game.bonusText.setText("+" + game.bonusPoints);
            game.bonusText.setVisibility(View.VISIBLE);
            // The end values are fixed before counting starts so a skip can jump to them. For
            // example, 40 coins won with a bonus of 10 end at 50.
            final int finalScore = game.currentCount + game.bonusPoints;
            final int finalTotalScore = game.secondCount + game.bonusPoints;

            final Handler bonusHandler = new Handler();
            // Integer division spreads the count over about 2.5 s: 10 points give 250 ms per tick.
            // bonusPoints must be above 0 here, because 2500 / 0 throws ArithmeticException.
            game.bonusTickDelay = 2500 / game.bonusPoints;
            // Moves the bonus into the score one point per tick; when skipped, jumps straight to the final values.
            bonusHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The tick reposts itself first, so each finishing path has to remove it
                    // again. A tick with points left returns and keeps this repost.
                    bonusHandler.postDelayed(this, game.bonusTickDelay);
                    switch (game.skipBonusAnimation) {
                        case 0:
                            if (game.bonusPoints != 0) {
                                --game.bonusPoints;
                                game.bonusText.setText("+" + game.bonusPoints);
                                // Each tick takes one point off the bonus and adds one to both
                                // the coins won and the coin balance.
                                game.countText.setText(String.valueOf(++game.currentCount));
                                game.secondCountText.setText(String.valueOf(++game.secondCount));
                                return;
                            } else {
                                bonusHandler.removeCallbacks(this);
                            }
                            break;
                        case 1:
                            bonusHandler.removeCallbacks(this);
                            game.secondCount = finalTotalScore;
                            game.currentCount = finalScore;
                            game.countText.setText(String.valueOf(finalScore));
                            game.secondCountText.setText(String.valueOf(game.secondCount));
                            break;
                    }

                    // Any other skip value leaves the tick reposted without finishing.
                    if (game.skipBonusAnimation != 0 && game.skipBonusAnimation != 1) {
                        return;
                    }
                    
                    game.bonusText.setVisibility(View.GONE);
                    game.onBonusFinished();
                    game.bonusRunning = 0;
                    game.skipBonusAnimation = 0;
                }
            }, game.bonusTickDelay);
        }

        game.loadRewardedAd();
    }

    @Override
    public final void b() {
        Log.d("RewardedX", "Ad failed to show.");
    }

    @Override
    public final void c() {
        Log.d("RewardedX", "Ad was shown.");
        game.rewardOffered = 0;
        game.rewardEarned = 0;
        game.rewardButton.setVisibility(View.GONE);
        // nextInt(2) gives 0 or 1, so the next offer is 1 or 2.
        game.nextRewardOffer = new Random().nextInt(2) + 1;
    }
}
