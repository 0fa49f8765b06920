/*
 * Opens the premium promo on a coin shop click and plays a tap. It does nothing at all once
 * rewardedAdDisabled is nonzero.
 */
package app.quiz;

import android.view.View;

import com.gardanor.cmrg.carquiz.CoinShopFragment;
import com.gardanor.cmrg.carquiz.R;

public final class TapClickListener implements View.OnClickListener {
    public final CoinShopFragment fragment;

    public TapClickListener(CoinShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (LogoQuizSaveData.rewardedAdDisabled != 0)
            return;

        fragment.showPremiumPromo();
        fragment.playTapSound(R.raw.tap);
    }
}
