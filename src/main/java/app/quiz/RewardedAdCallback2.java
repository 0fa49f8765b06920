/*
 * In this powerhl rewarded-ad callback, c resets rewardProgress and rewardEarned, hides
 * rewardButton and picks randomReward. a clears rewardedAd and, if rewardEarned is 1, starts a
 * repeating tick that counts bonusAmount into the current and total scores and then calls
 * resetRound. a calls onRewardedAdClosed in every case without waiting for that count. b only
 * logs.
 */
package app.quiz;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.gardanor.cmrg.carquiz.powerhl;

import java.util.Random;

public final class RewardedAdCallback2 extends h5.j_2 {
    public final powerhl activity;
    public RewardedAdCallback2(powerhl activity) {
        this.activity = activity;
    }
    @Override
    public final void a() {
        Log.d("RewardedX", "Ad was dismissed.");
        activity.rewardedAd = null;
        if (activity.rewardEarned == 1) {
            activity.bonusCounting = 1;
            activity.rewardEarned = 0;
            activity.bonusText.setText("+" + activity.bonusAmount);
            activity.bonusText.setVisibility(View.VISIBLE);
            //Handler for animation/score increment purposes
            int upto2 = activity.currentScore + activity.bonusAmount;
            // The final targets are fixed before counting so a skip can jump straight to them. For
            // example, currentScore 40, totalScore 900 and a bonus of 10 give 50 and 910.
            int xp = activity.totalScore + activity.bonusAmount;
            final Handler handler = new Handler();
            // Spreads the count over about 2.5 s with integer division. A bonus of 10 gives a 250
            // ms delay, and a bonus of 3 gives 833 ms.
            activity.countDelay = 2500 / activity.bonusAmount;
            handler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    // Reposting first keeps the tick repeating. Every path that stops counting
                    // removes it again with removeCallbacks.
                    handler.postDelayed(this, activity.countDelay);
                    if (activity.skipCount == 0) {
                        // Each tick moves one point from bonusAmount into both scores. At zero the
                        // tick is removed and the shared cleanup below runs.
                        if (activity.bonusAmount != 0) {
                            activity.bonusAmount--;
                            activity.bonusText.setText("+" + activity.bonusAmount);
                            activity.currentScoreText.setText(String.valueOf(++activity.currentScore));
                            activity.totalText.setText(String.valueOf(++activity.totalScore));
                            return;
                        }
                        else{
                            handler.removeCallbacks(this);
                        }

                    }
                    else if(activity.skipCount == 1){
                        // skipCount 1 ends the count at once by setting the precomputed targets.
                        handler.removeCallbacks(this);
                        activity.totalScore = xp;
                        activity.currentScore = upto2;
                        activity.currentScoreText.setText(String.valueOf(upto2));
                        activity.totalText.setText(String.valueOf(activity.totalScore));
                    }
                    else{
                        // Any other skipCount leaves everything unchanged and the tick keeps
                        // polling until skipCount becomes 0 or 1.
                        return;
                    }
                    activity.bonusText.setVisibility(View.GONE);

                    // The cleanup runs once, after either the natural end or a skip. It resets
                    // bonusCounting and skipCount for the next bonus.
                    activity.resetRound();
                    activity.bonusCounting = 0;
                    activity.skipCount = 0;
                }
            }, activity.countDelay);
        }
        activity.onRewardedAdClosed();
    }

    @Override
    public final void b() {
        // Called when ad fails to show.
        Log.d("RewardedX", "Ad failed to show.");
    }

    @Override
    public final void c() {
        Log.d("RewardedX", "Ad was shown.");
        activity.rewardProgress = 0;
        activity.rewardEarned = 0;
        activity.rewardButton.setVisibility(View.GONE);
        // nextInt(2) returns 0 or 1, so randomReward is 1 or 2.
        activity.randomReward = new Random().nextInt(2) + 1;
    }
}
