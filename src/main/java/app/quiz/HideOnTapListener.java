/*
 * Click handler on the multiplayer screen that plays the tap sound and then hides the leave screen
 * with GONE, so it no longer takes layout space.
 */
package app.quiz;

import android.view.View;

import com.gardanor.cmrg.carquiz.MultiplayerFragment;
import com.gardanor.cmrg.carquiz.R;

public final class HideOnTapListener implements View.OnClickListener {
    public final MultiplayerFragment owner;

    public HideOnTapListener(MultiplayerFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        MultiplayerFragment fragment = owner;
        fragment.playSound(R.raw.tap);
        fragment.leaveScreen.setVisibility(View.GONE);
    }
}
