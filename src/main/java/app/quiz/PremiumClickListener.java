/*
 * When tapped, starts a Google Play Billing purchase flow for the single product held in
 * premiumDetails. It logs a nonzero response code, or any exception, under the "Billing Error"
 * tag. The tap sound is played in every case.
 */
package app.quiz;

import android.util.Log;
import android.view.View;

import com.gardanor.cmrg.carquiz.CoinShopFragment;
import com.gardanor.cmrg.carquiz.R;

public final class PremiumClickListener implements View.OnClickListener {
    public final CoinShopFragment fragment;

    public PremiumClickListener(CoinShopFragment coinShopFragment) {
        this.fragment = coinShopFragment;
    }

    @Override
    public final void onClick(View view) {
        try {
            // Builds a purchase flow for the single product in premiumDetails and launches it
            // from the fragment's activity.
            com.android.billingclient.api.b_2.b_3.a_2 productParamsBuilder = new com.android.billingclient.api.b_2.b_3.a_2();
            productParamsBuilder.b(this.fragment.premiumDetails);
            w8.n0_2 productParamsList = w8.u_2.m(productParamsBuilder.a());
            com.android.billingclient.api.b_2.a_2 flowParamsBuilder = new com.android.billingclient.api.b_2.a_2();
            flowParamsBuilder.b(productParamsList);
            com.android.billingclient.api.b_2 flowParams = flowParamsBuilder.a();
            // Field a of the launch result is the billing response code, where 0 is the library's
            // OK code. Any other value is only logged, and nothing else happens.
            int responseCode = this.fragment.billingClient.c(this.fragment.l(), flowParams).a;
            if (responseCode != 0) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(responseCode);
                Log.d("Billing Error", stringBuilder.toString());
            }
        } catch (Exception exception) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(exception);
            stringBuilder.append(" premiumcq");
            Log.d("Billing Error", stringBuilder.toString());
        }
        // Sits after the try block, so the sound plays whether the launch succeeded, returned an
        // error or threw.
        this.fragment.playTapSound(R.raw.tap);
    }
}
