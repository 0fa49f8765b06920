/*
 * Click handler for the ManageFriendsFragment that plays the tap sound, calls resetSearch and then
 * hides addFriendsLayout, in that order on every click.
 */
package app.quiz;

import android.view.View;

import com.gardanor.cmrg.carquiz.ManageFriendsFragment;
import com.gardanor.cmrg.carquiz.R;

public final class DismissPanelListener implements View.OnClickListener {
    public final ManageFriendsFragment panelScreen;

    public DismissPanelListener(ManageFriendsFragment panelScreen) {
        this.panelScreen = panelScreen;
    }

    @Override
    public final void onClick(View view) {
        this.panelScreen.playTapSound(R.raw.tap);
        this.panelScreen.resetSearch();
        this.panelScreen.addFriendsLayout.setVisibility(View.GONE);
    }
}
