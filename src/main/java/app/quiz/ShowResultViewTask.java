/*
 * Runnable that ends the coin shop's loading state by showing closePremiumPromoButton and removing
 * progressBar with GONE.
 */
package app.quiz;

import android.view.View;

import com.gardanor.cmrg.carquiz.CoinShopFragment;

public final class ShowResultViewTask implements Runnable {
    public final CoinShopFragment owner;

    public ShowResultViewTask(CoinShopFragment coinShopFragment) {
        this.owner = coinShopFragment;
    }

    @Override
    public final void run() {
        CoinShopFragment coinShopFragment = this.owner;
        coinShopFragment.closePremiumPromoButton.setVisibility(View.VISIBLE);
        coinShopFragment.progressBar.setVisibility(View.GONE);
    }
}
