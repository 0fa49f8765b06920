/*
 * Plays the tap sound on every tap, but calls onBackPressed on l() only when canGoBack returns
 * true; otherwise the tap does nothing more.
 */
package app.quiz;

import android.view.View;

import com.gardanor.cmrg.carquiz.OpenGamesFragment;
import com.gardanor.cmrg.carquiz.R;

public final class ResultBackClickListener implements View.OnClickListener {

    public final OpenGamesFragment resultScreen;

    public ResultBackClickListener(OpenGamesFragment resultScreen) {
        this.resultScreen = resultScreen;
    }

    public final void onClick(View view) {
        resultScreen.playTapSound(R.raw.tap);
        if (resultScreen.canGoBack()) {
            resultScreen.l().onBackPressed();
        }

    }
}
