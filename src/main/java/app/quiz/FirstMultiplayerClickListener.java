/*
 * On tap, plays the tap sound, dismisses the first-multiplayer-game info panel and records in the
 * "prefFirstMP" preferences that the first game has been played.
 */
package app.quiz;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.gardanor.cmrg.carquiz.MultiplayerFragment;
import com.gardanor.cmrg.carquiz.R;

public final class FirstMultiplayerClickListener implements View.OnClickListener {

    public final MultiplayerFragment multiplayerActivity;

    public FirstMultiplayerClickListener(MultiplayerFragment multiplayerFragment) {
        this.multiplayerActivity = multiplayerFragment;
    }

    @Override
        public void onClick(View view) {


            MultiplayerFragment multiGame = multiplayerActivity;
            multiGame.playSound(R.raw.tap);
            multiGame.firstGameInfo.setVisibility(View.GONE);
            multiGame.firstGamePlayed = true;
            SharedPreferences.Editor editor = multiGame.l().getSharedPreferences("prefFirstMP", Context.MODE_PRIVATE).edit();
            // clear removes every other key in this file before the flag is written, so
            // FIRSTMPGAME ends up as its only entry; apply saves asynchronously.
            editor.clear();
            editor.putBoolean("FIRSTMPGAME", multiGame.firstGamePlayed);
            editor.apply();
        }
}
