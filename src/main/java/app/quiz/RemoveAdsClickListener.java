/*
 * Starts a billing flow for the product in removeAdsDetails, and only while both ad flags are 0.
 * It builds the product params, wraps them in a one-item list and builds the flow params. It then
 * passes those to billingClient.c(fragment.l(), ...) and logs any nonzero code.
 */
package app.quiz;

import android.util.Log;
import android.view.View;

import com.gardanor.cmrg.carquiz.CoinShopFragment;
import com.gardanor.cmrg.carquiz.R;

public final class RemoveAdsClickListener implements View.OnClickListener {
    public final CoinShopFragment fragment;

    public RemoveAdsClickListener(CoinShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // & evaluates both sides but gives the same result as &&. Once either flag is set, the
        // click does nothing, not even the tap sound.
        if ((LogoQuizSaveData.interstitialAdDisabled == 0) & (LogoQuizSaveData.rewardedAdDisabled == 0)) {
            fragment.playTapSound(R.raw.tap);
            try {
                com.android.billingclient.api.b_2.b_3.a_2 productParamsBuilder = new com.android.billingclient.api.b_2.b_3.a_2();
                productParamsBuilder.b(fragment.removeAdsDetails);
                // The flow carries a single product, built from removeAdsDetails.
                w8.n0_2 productParamsList = w8.u_2.m(productParamsBuilder.a());
                com.android.billingclient.api.b_2.a_2 flowParamsBuilder = new com.android.billingclient.api.b_2.a_2();
                flowParamsBuilder.b(productParamsList);
                com.android.billingclient.api.b_2 flowParams = flowParamsBuilder.a();
                int responseCode = fragment.billingClient.c(fragment.l(), flowParams).a;
                if (responseCode != 0) Log.d("Billing Error", String.valueOf(responseCode));
            } catch (Exception e) {
                String error = String.valueOf(e);
                Log.d("Billing Error", error + " removeads");
            }
        }
    }
}
