/*
 * Click handler that plays the tap sound through the MultiplayerFragment's playSound and then sets
 * its lyEndOfRound view to GONE.
 */
package app.quiz;

import android.view.View;

import com.gardanor.cmrg.carquiz.MultiplayerFragment;
import com.gardanor.cmrg.carquiz.R;

public final class HidePanelListener implements View.OnClickListener {
    public final MultiplayerFragment panelView;

    public HidePanelListener(MultiplayerFragment panelView) {
        this.panelView = panelView;
    }

    @Override
    public final void onClick(View v) {
        this.panelView.playSound(R.raw.tap);
        this.panelView.lyEndOfRound.setVisibility(View.GONE);
    }
}
