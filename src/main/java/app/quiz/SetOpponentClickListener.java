package app.quiz;

import android.view.View;

import com.gardanor.cmrg.carquiz.MultiplayerFragment;
import com.gardanor.cmrg.carquiz.R;

public final class SetOpponentClickListener implements View.OnClickListener {

    public final MultiplayerFragment gameScreen;

    @Override
	public final void onClick(View v) {
        MultiplayerFragment gameScreen = this.gameScreen;

        gameScreen.playTapSound(R.raw.tap);

        // categoryNumber must be set before showNextRound, since the category stats key "c" plus
        // categoryNumber is built from it.
        int opponentInt = gameScreen.categoryChoice;
        gameScreen.categoryNumber = opponentInt;
        gameScreen.showNextRound();
    }

    public SetOpponentClickListener(MultiplayerFragment gameScreen) {
        this.gameScreen = gameScreen;
    }
}
