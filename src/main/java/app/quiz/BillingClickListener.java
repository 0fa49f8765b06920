/*
 * Coin shop click handler that plays a tap, builds purchase parameters holding coins6800Details,
 * and hands them, together with l(), to the screen's billingClient through c. A non-zero response
 * code from c, or any exception thrown while building or launching, is only logged; nothing is
 * retried and nothing is shown to the user.
 */
package app.quiz;

import android.util.Log;
import android.view.View;

import com.gardanor.cmrg.carquiz.CoinShopFragment;
import com.gardanor.cmrg.carquiz.R;

import w8.n0_2;
import w8.u_2;

/**
 * Starts the purchase flow for coins6800Details.
 */
public final class BillingClickListener implements View.OnClickListener {

    public final CoinShopFragment billingScreen;

    @Override
	public final void onClick(View v) {

        CoinShopFragment billingScreen = this.billingScreen;

        billingScreen.playTapSound(R.raw.tap);

        try {

            com.android.billingclient.api.b_2.b_3.a_2 productBuilder = new com.android.billingclient.api.b_2.b_3.a_2();
            productBuilder.b(billingScreen.coins6800Details);
            n0_2 product = u_2.m(productBuilder.a());

            com.android.billingclient.api.b_2.a_2 paramsBuilder = new com.android.billingclient.api.b_2.a_2();
            paramsBuilder.b(product);
            com.android.billingclient.api.b_2 param = paramsBuilder.a();

            // Only field a of the returned result is read; 0 counts as success and any other code
            // is logged.
            int responseCode = billingScreen.billingClient.c(billingScreen.l(), param).a;

            if (responseCode != 0) {
                Log.d("Billing Error", String.valueOf(responseCode));
            }

        } catch (Exception e) {

            Log.d("Billing Error", String.valueOf(e) + " " + billingScreen.coins6800Details);
        }
    }

    public BillingClickListener(CoinShopFragment billingScreen) {
        this.billingScreen = billingScreen;
    }
}
