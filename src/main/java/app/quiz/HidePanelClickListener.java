/*
 * Switches OpenGamesFragment to the past-games panel: tap sound, gameLy gone, pastGamesLy shown.
 * The coinyellow highlight moves to linePastGames, mirroring ShowPanelClickListener3.
 */
package app.quiz;

import android.view.View;

import com.gardanor.cmrg.carquiz.OpenGamesFragment;
import com.gardanor.cmrg.carquiz.R;

public final class HidePanelClickListener implements View.OnClickListener {

    public final OpenGamesFragment screen;

    public HidePanelClickListener(OpenGamesFragment f) { this.screen = f; }

    @Override
    public void onClick(View v) {
        screen.playTapSound(R.raw.tap);
        screen.gameLy.setVisibility(View.GONE);
        screen.pastGamesLy.setVisibility(View.VISIBLE);
        screen.lineOpenGames.setBackgroundColor(screen.r().getColor(R.color.PopupColor));
        screen.linePastGames.setBackgroundColor(screen.r().getColor(R.color.coinyellow));
    }
}
