/*
 * Player card click handler that plays the tap sound and then calls showEndGameNotice with 2.
 */
package app.quiz;

import android.view.View;

import com.gardanor.cmrg.carquiz.PlayerCardFragment;
import com.gardanor.cmrg.carquiz.R;

public final class ModeClickListener2 implements View.OnClickListener {
    public final PlayerCardFragment owner;

    public ModeClickListener2(PlayerCardFragment playerCardFragment) {
        this.owner = playerCardFragment;
    }

    @Override
    public final void onClick( View view) {
        PlayerCardFragment playerCardFragment = this.owner;
        playerCardFragment.playTapSound(R.raw.tap);
        playerCardFragment.showEndGameNotice(2);
    }
}
