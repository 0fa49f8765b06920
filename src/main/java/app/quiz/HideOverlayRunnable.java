/*
 * Swaps the reward panel for the claim panel, then clears both panels away six seconds later.
 */
package app.quiz;

import android.view.View;

import com.gardanor.cmrg.carquiz.MainActivity;

public final class HideOverlayRunnable implements Runnable {
    public final MainActivity activity;

    public HideOverlayRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.rewardPanel.setVisibility(View.GONE);
        // claimPanel is passed with 0, the value of View.VISIBLE. After 6000 ms, the runnable
        // posted on what applyVisibility returns refreshes the achievement icons and hides
        // snackbarHost and claimPanel.
        ui.ViewUtils.applyVisibility(activity.claimPanel, 0).postDelayed(new Runnable() {

            @Override
            public void run() {
                activity.updateAchievementIcons();
                activity.snackbarHost.setVisibility(View.GONE);
                activity.claimPanel.setVisibility(View.GONE);
            }
        }, 6000);
    }
}
