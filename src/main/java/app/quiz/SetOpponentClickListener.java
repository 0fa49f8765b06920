package app.quiz;

import android.view.View;

import com.gardanor.cmrg.carquiz.MultiplayerFragment;
import com.gardanor.cmrg.carquiz.R;

public final class SetOpponentClickListener implements View.OnClickListener {

    public final MultiplayerFragment gameScreen;

    @Override
	public final void onClick(View v) {
        MultiplayerFragment gameScreen = this.gameScreen;

        gameScreen.playSound(R.raw.tap);

        // categoryIndex must be set before startRound, since the category stats key "c" plus
        // categoryIndex is built from it.
        int opponentInt = gameScreen.spareValue2;
        gameScreen.categoryIndex = opponentInt;
        gameScreen.startRound();
    }

    public SetOpponentClickListener(MultiplayerFragment gameScreen) {
        this.gameScreen = gameScreen;
    }
}
