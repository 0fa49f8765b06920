/*
 * On click, calls playTapSound with the tap resource and then the host activity's onBackPressed,
 * in that order.
 */
package app.quiz;

import android.view.View;

import com.gardanor.cmrg.carquiz.CoinShopFragment;
import com.gardanor.cmrg.carquiz.R;

public final class BackClickListener3 implements View.OnClickListener {
    public final CoinShopFragment fragment;
    public BackClickListener3(CoinShopFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View view) {
        //PLAY TAP SOUND
        fragment.playTapSound(R.raw.tap);
        fragment.getActivity().onBackPressed();
    }
}
