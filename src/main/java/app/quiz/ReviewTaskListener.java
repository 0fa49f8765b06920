/*
 * Completion listener for a review-info task on a logoquiz screen. A successful task's ReviewInfo
 * goes to the screen's reviewManager, which launches the in-app review flow with that screen as
 * the activity; a failed task is only logged.
 */
package app.quiz;

import android.content.Context;
import android.util.Log;

import com.gardanor.cmrg.carquiz.logoquiz;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

public final class ReviewTaskListener implements OnCompleteListener {
    public final logoquiz logoScreen;

    public ReviewTaskListener(logoquiz logoScreen) {
        this.logoScreen = logoScreen;
    }

    @Override
    public final void onComplete(Task task) {
        Context context = logoquiz.appContext;
        this.logoScreen.getClass();
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
            this.logoScreen.reviewManager.launchReviewFlow(this.logoScreen, reviewInfo);
        } else {
            Log.e("ReviewTask", "review setup not successful");
        }
    }
}
