package app.quiz;

import android.view.View;

import com.gardanor.cmrg.carquiz.MultiplayerFragment;
import com.gardanor.cmrg.carquiz.R;

public final class ModeClickListener implements View.OnClickListener {

    public final MultiplayerFragment modeScreen;

    public ModeClickListener(MultiplayerFragment modeScreen) {
        this.modeScreen = modeScreen;
    }

    public final void onClick(View view) {
        modeScreen.playSound(R.raw.tap);
        // The mode is copied first so that startRound runs with the new categoryIndex.
        modeScreen.categoryIndex = modeScreen.spareValue1;
        modeScreen.startRound();
    }
}
