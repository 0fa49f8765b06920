/*
 * Applies owned purchases to the coin shop after PurchasesUpdateListener2 posts this runnable to
 * shop.handler. For each Purchase whose b() holds "premiumcq", it disables rewarded ads, marks the
 * premium card as owned, calls loadPremium and unlocks all levels. "removeads" or "premiumcq" also
 * disables interstitials, marks the remove-ads card and calls loadRemoveAds. The static
 * LogoQuizSaveData flags set here are shared with other code.
 */
package app.quiz;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.android.billingclient.api.Purchase;
import com.gardanor.cmrg.carquiz.CoinShopFragment;
import com.gardanor.cmrg.carquiz.MainActivity;
import com.gardanor.cmrg.carquiz.R;

import java.util.List;

public final class PurchaseQueryRunnable2 implements Runnable {

    public final PurchasesUpdateListener2 purchaseListener;

    public final List purchaseList;

    public PurchaseQueryRunnable2(PurchasesUpdateListener2 listener, List list) {
        this.purchaseListener = listener;
        this.purchaseList = list;
    }

    @Override
    public final void run() {

        Log.e("Billing", "Run Handler Query");

        CoinShopFragment shop = purchaseListener.shopActivity;
        int InstaConstant = CoinShopFragment.followInstaState;


        // The raw list is cast to Purchase, and a purchase listed twice simply repeats the same
        // updates.
        for (Purchase p : (List<Purchase>) purchaseList) {
            if (p.b().contains("premiumcq")) {
                Log.e("Billing", "OWN Premium");

                //disabling ads
                LogoQuizSaveData.rewardedAdDisabled = 1;


                //Changing buttons to "already own premium"
                shop.pricePremiumText.setVisibility(View.GONE);
                shop.premiumDescText.setText(shop.s(R.string.ownspremium));
                // A new LayoutParams with only CENTER_IN_PARENT replaces the text view's previous
                // rules, so the description sits centred once the price is hidden.
                RelativeLayout.LayoutParams params15 = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params15.addRule(RelativeLayout.CENTER_IN_PARENT);
                // Apply layout params to the text view
                shop.premiumDescText.setLayoutParams(params15);
                shop.flagH1 = true;

                LogoQuizSaveData premiumM = new LogoQuizSaveData();
                premiumM.loadPremium(MainActivity.coinShopStep, 1);

                //Unlocking all levels
                shop.unlockAllLevels();


            }

            // Premium also passes this test, so owning premium alone removes ads too; the |
            // operator evaluates both contains calls.
            if (p.b().contains("removeads") | p.b().contains("premiumcq")) {
                Log.e("Billing", "OWN ADS");

                //disabling ads
                LogoQuizSaveData.interstitialAdDisabled = 1;


                //Changing buttons to "ads removed"
                shop.priceRemoveAdsText.setVisibility(View.GONE);
                shop.removeAdsDescText.setText(shop.s(R.string.adsremoved));
                RelativeLayout.LayoutParams params15 = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params15.addRule(RelativeLayout.CENTER_IN_PARENT);
                // Apply layout params to the text view
                shop.removeAdsDescText.setLayoutParams(params15);
                shop.flagI1 = true;


                LogoQuizSaveData adsM = new LogoQuizSaveData();
                adsM.loadRemoveAds(MainActivity.coinShopStep, 1);

            }
        }



        Boolean finalF = shop.flagH1;
        Boolean finalFI1 = shop.flagI1;
        finalF.booleanValue();
        finalFI1.booleanValue();
        finalF.booleanValue();
    }
}
