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

        // categoryNumber must be set before showNextRound, since the category stats key "c" plus
        // categoryNumber is built from it.
        int opponentInt = gameScreen.spareValue2;
        gameScreen.categoryIndex = opponentInt;
        gameScreen.startRound();
    }

    public SetOpponentClickListener(MultiplayerFragment gameScreen) {
        this.gameScreen = gameScreen;
    }
}
