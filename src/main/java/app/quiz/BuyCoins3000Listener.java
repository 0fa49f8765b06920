/*
 * Click handler that starts a purchase for the CoinShopFragment's coins3000Details. It builds
 * product params, wraps them with u_2.m into flow params, and passes those with the fragment's l()
 * to billingClient.c.
 */
package app.quiz;

import android.util.Log;
import android.view.View;

import w8.n0_2;
import w8.u_2;
import com.android.billingclient.api.BillingFlowParams;
import com.gardanor.cmrg.carquiz.CoinShopFragment;
import com.gardanor.cmrg.carquiz.R;

public final class BuyCoins3000Listener implements View.OnClickListener {
    public final CoinShopFragment host;

    public BuyCoins3000Listener(CoinShopFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        this.host.playTapSound(R.raw.tap);
        // A nonzero a field in the returned value is logged as is, and any exception is logged
        // with coins3000cq appended. Neither case is retried, and the tap sound has already played
        // by then.
        try {
            BillingFlowParams.ProductDetailsParams.Builder buyItemBuilder = new BillingFlowParams.ProductDetailsParams.Builder();
            buyItemBuilder.b(this.host.coins3000Details);
            n0_2 products = u_2.m(buyItemBuilder.a());
            BillingFlowParams.Builder flowBuilder = new BillingFlowParams.Builder();
            flowBuilder.b(products);
            BillingFlowParams params = flowBuilder.a();
            int result = this.host.billingClient
                    .c(this.host.l(), params).a;
            if (result != 0) {
                Log.d("Billing Error", String.valueOf(result));
            }
        } catch (Exception e) {
            Log.d("Billing Error", String.valueOf(e).concat(" coins3000cq"));
        }
    }
}
