/*
 * Handles a billing result together with its list of product details. Only a result code of 0 is
 * processed. Any other code leaves the fragment's detail fields as they were and posts nothing.
 */
package app.quiz;

import android.util.Log;

import com.gardanor.cmrg.carquiz.CoinShopFragment;

import java.util.ArrayList;

/**
 * Stores product details in fragment fields by product id, then posts ProductsLoadedRunnable to
 * the fragment's handler.
 */
public final class PurchaseUpdateListener implements o2.f_2 {
    public final CoinShopFragment fragment;
    public PurchaseUpdateListener(CoinShopFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void a(com.android.billingclient.api.c_2 result, ArrayList details) {
        if (result.a == 0) {
            // The size is logged at error level. An empty list still logs 0, skips the loop and
            // posts the runnable.
            Log.e("Billing", String.valueOf(details.size()));
            for (Object item : details) {
                com.android.billingclient.api.d_2 detail = (com.android.billingclient.api.d_2) item;
                String id = detail.c;
                Log.e("Billing", id + " " + detail.a().a);
                // Ids not listed here are ignored. A repeated id overwrites the earlier detail, so
                // the last one in the list wins and the previously stored field is replaced.
                switch (id) {
                    case "coins200cq":
                        fragment.coins200Details = detail;
                        break;
                    case "coins600cq":
                        fragment.coins600Details = detail;
                        break;
                    case "coins3000cq":
                        fragment.coins3000Details = detail;
                        break;
                    case "coins6800cq":
                        fragment.coins6800Details = detail;
                        break;
                    case "removeads":
                        fragment.removeAdsDetails = detail;
                        break;
                    case "premiumcq":
                        fragment.premiumDetails = detail;
                        break;
                }
            }
            Log.e("Billing", "Done looping");
            // UI updates go through the handler instead of running inside this callback.
            fragment.handler.post(new ProductsLoadedRunnable(fragment));
        }
    }
}
