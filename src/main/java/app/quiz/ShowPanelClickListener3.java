/*
 * Switches OpenGamesFragment to the open-games panel: tap sound, gameLy shown, pastGamesLy gone.
 * The coinyellow highlight moves to lineOpenGames, mirroring HidePanelClickListener.
 */
package app.quiz;

import android.view.View;

import com.gardanor.cmrg.carquiz.OpenGamesFragment;
import com.gardanor.cmrg.carquiz.R;

public final class ShowPanelClickListener3 implements View.OnClickListener {

    public final OpenGamesFragment screen;

    public ShowPanelClickListener3(OpenGamesFragment f) { this.screen = f; }

    @Override
    public void onClick(View v) {
        screen.playTapSound(R.raw.tap);
        screen.gameLy.setVisibility(View.VISIBLE);
        screen.pastGamesLy.setVisibility(View.GONE);
        screen.lineOpenGames.setBackgroundColor(screen.r().getColor(R.color.coinyellow));
        screen.linePastGames.setBackgroundColor(screen.r().getColor(R.color.PopupColor));
    }
}
