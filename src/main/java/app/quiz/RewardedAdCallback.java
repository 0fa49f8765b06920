/*
 * Follows the rewarded ad on pricehl. When the ad is shown, c hides the watch button, clears
 * rewardEarned and picks rewardType. When the ad is dismissed after rewardEarned was set, a counts
 * bonusPoints into displayedCount and totalCount on a self-reposting Handler task, then calls
 * finishCounting. Setting skipBonus to 1 ends that count at once. After every dismissal, a
 * requests the next ad.
 */
package app.quiz;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.gardanor.cmrg.carquiz.pricehl;

import java.util.Random;

import h5.j_2;
import ui.TextFormatter;

public final class RewardedAdCallback extends j_2 {
    public final pricehl host;

    public RewardedAdCallback(pricehl game) {
        super();
        this.host = game;
    }

    @Override
    public final void a() {
        Log.d("RewardedX", "Ad was dismissed.");
        // The used ad is dropped here, before loadRewardedAd at the end of this method requests
        // another.
        this.host.rewardedAd = null;
        if (this.host.rewardEarned == 1) {
            this.host.bonusAnimating = 1;
            this.host.rewardEarned = 0;
            TextView textView = this.host.bonusText;
            StringBuilder sb = new StringBuilder("+");
            TextFormatter.show(this.host.bonusPoints, sb, textView);
            this.host.bonusText.setVisibility(View.VISIBLE);
            // The end values are taken before any ticking starts, so a skip can jump straight to
            // them even though the ticks have already changed displayedCount and totalCount.
            final int finalScore = this.host.displayedCount + this.host.bonusPoints;
            final int finalTotal = this.host.totalCount + this.host.bonusPoints;
            final Handler handler = new Handler();
            pricehl game = this.host;
            // Spreads the bonus over about 2.5 seconds; for example, 50 points gives 2500 / 50 =
            // 50 ms per tick.
            game.bonusTickDelay = 2500 / game.bonusPoints;
            // Counts the bonus into the score one point per tick, or all at once when skipped
            handler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    Handler bonusHandler = handler;
                    long delay = RewardedAdCallback.this.host.bonusTickDelay;
                    // The task reposts before checking anything, so every finishing branch must
                    // call removeCallbacks. A skipBonus other than 0 or 1 leaves it ticking idle.
                    bonusHandler.postDelayed(this, delay);
                    if (RewardedAdCallback.this.host.skipBonus == 0) {
                        // Each tick moves one point from the bonus label into both counters. Once
                        // bonusPoints reaches 0, the task stops and falls through to the shared
                        // finish below.
                        if (RewardedAdCallback.this.host.bonusPoints != 0) {
                            pricehl current = RewardedAdCallback.this.host;
                            current.bonusPoints--;
                            TextView textView2 = RewardedAdCallback.this.host.bonusText;
                            StringBuilder sb2 = new StringBuilder("+");
                            TextFormatter.show(RewardedAdCallback.this.host.bonusPoints, sb2, textView2);
                            RewardedAdCallback.this.host.displayedCount++;
                            RewardedAdCallback.this.host.countText.setText(String.valueOf(RewardedAdCallback.this.host.displayedCount));
                            RewardedAdCallback.this.host.totalCount++;
                            RewardedAdCallback.this.host.totalText.setText(String.valueOf(RewardedAdCallback.this.host.totalCount));
                            return;
                        }
                        handler.removeCallbacks(this);
                    } else if (RewardedAdCallback.this.host.skipBonus == 1) {
                        handler.removeCallbacks(this);
                        RewardedAdCallback.this.host.totalCount = finalTotal;
                        RewardedAdCallback.this.host.displayedCount = finalScore;
                        RewardedAdCallback.this.host.countText.setText(String.valueOf(finalScore));
                        RewardedAdCallback.this.host.totalText.setText(String.valueOf(RewardedAdCallback.this.host.totalCount));
                    } else {
                        return;
                    }
                    // Shared finish for the natural end and for the skip. Clearing bonusAnimating
                    // and skipBonus lets a later bonus start fresh.
                    RewardedAdCallback.this.host.bonusText.setVisibility(View.GONE);
                    RewardedAdCallback.this.host.finishCounting();
                    RewardedAdCallback.this.host.bonusAnimating = 0;
                    RewardedAdCallback.this.host.skipBonus = 0;
                }
            }, game.bonusTickDelay);
        }
        this.host.loadRewardedAd();
    }

    @Override
    public final void b() {
        Log.d("RewardedX", "Ad failed to show.");
    }

    @Override
    public final void c() {
        Log.d("RewardedX", "Ad was shown.");
        this.host.adOffered = 0;
        this.host.rewardEarned = 0;
        this.host.watchAdButton.setVisibility(View.GONE);
        Random random = new Random();
        // nextInt(2) + 1 yields 1 or 2.
        this.host.rewardType = random.nextInt(2) + 1;
    }
}
