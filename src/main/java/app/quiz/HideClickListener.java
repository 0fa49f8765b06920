/*
 * On a tap it plays the tap sound, hides randomLy and passes async to navigateToGame.
 */
package app.quiz;

import android.view.View;

import com.gardanor.cmrg.carquiz.OpenGamesFragment;
import com.gardanor.cmrg.carquiz.R;

public final class HideClickListener implements View.OnClickListener {

    public final OpenGamesFragment resultScreen;

    public HideClickListener(OpenGamesFragment resultScreen) {
        this.resultScreen = resultScreen;
    }

    public final void onClick(View view) {
        resultScreen.playTapSound(R.raw.tap);
        // The random game layout is hidden before navigating to async.
        resultScreen.randomLy.setVisibility(View.GONE);
        // async is read when the tap happens, so the game opened is whatever the fragment holds at
        // that moment.
        resultScreen.navigateToGame(resultScreen.async);
    }
}
