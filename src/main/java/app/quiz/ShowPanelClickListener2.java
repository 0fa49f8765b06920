/*
 * Click handler that switches MainActivity's stats area into its empty state; it changes only
 * visibility and colours and touches no stats data.
 */
package app.quiz;

import android.content.res.Resources;
import android.view.View;

import com.gardanor.cmrg.carquiz.MainActivity;
import com.gardanor.cmrg.carquiz.R;

/**
 * Hides the stats list, header and no-games text, shows the empty-stats view, and recolours the
 * coin and popup bars.
 */
public final class ShowPanelClickListener2 implements View.OnClickListener {

    public final MainActivity mainActivity;

    public ShowPanelClickListener2(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
	public final void onClick(View view) {

        MainActivity mainActivity = this.mainActivity;

        // currentRawResId is assigned before playSound is called, because playSound takes no
        // argument.
        mainActivity.currentRawResId = R.raw.tap; // Tap sound
        mainActivity.playSound();

        mainActivity.statsScrollView.setVisibility(View.GONE);
        mainActivity.statsHeaderView.setVisibility(View.GONE);
        mainActivity.alternateStatsView.setVisibility(View.GONE);
        // Three views are hidden and emptyStatsView is shown, so of these four only emptyStatsView
        // is visible afterwards.
        mainActivity.emptyStatsView.setVisibility(View.VISIBLE);

        View coinsLayout = mainActivity.coinsBar;
        Resources resources = mainActivity.getResources();

        int yellowColor = resources.getColor(R.color.coinyellow);
        // Both bar colours come from resources, coinyellow for the coins bar and PopupColor for
        // the popup bar.
        coinsLayout.setBackgroundColor(yellowColor);

        View popupLayout = mainActivity.popupBar;

        int popupColor = resources.getColor(R.color.PopupColor);
        popupLayout.setBackgroundColor(popupColor);
    }
}
