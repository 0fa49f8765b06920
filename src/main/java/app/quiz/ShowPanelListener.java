/*
 * Click handler on MainActivity that plays the tap sound and reveals one of two stats views
 * depending on bonusCount. It then hides emptyStatsView and recolours popupBar to coinyellow and
 * coinsBar to PopupColor.
 */
package app.quiz;

import android.view.View;

import com.gardanor.cmrg.carquiz.MainActivity;
import com.gardanor.cmrg.carquiz.R;

public final class ShowPanelListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    public ShowPanelListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View v) {
        // playSound takes no argument, so the tap resource is stored in currentRawResId before the
        // call.
        this.mainActivity.currentRawResId = R.raw.tap;
        this.mainActivity.playSound();
        // A bonus count above zero shows the W/L/D line and the stats scroll view; zero or less
        // shows the alternate view.
        if (this.mainActivity.bonusCount > 0) {
            this.mainActivity.statsHeaderView.setVisibility(View.VISIBLE);
            this.mainActivity.statsScrollView.setVisibility(View.VISIBLE);
        } else {
            this.mainActivity.alternateStatsView.setVisibility(View.VISIBLE);
        }
        // This view is hidden in both branches, after whichever stats view was shown.
        this.mainActivity.emptyStatsView.setVisibility(View.GONE);
        this.mainActivity.popupBar.setBackgroundColor(this.mainActivity.getResources().getColor(R.color.coinyellow));
        this.mainActivity.coinsBar.setBackgroundColor(this.mainActivity.getResources().getColor(R.color.PopupColor));
    }
}
