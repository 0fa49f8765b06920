/*
 * Reacts to the billing client's setup result for the coin shop. When the result's a code is 0 it
 * builds one "inapp" entry for each of six fixed ids and hands the request to the client with a
 * PurchaseUpdateListener. It then sends a second "inapp" request whose answer goes to
 * PurchasesUpdateListener2. Each step reads CoinShopFragment.billingClient on its own and is
 * skipped when that field is null, and b only logs a disconnect.
 */
package app.quiz;

import android.util.Log;

import com.gardanor.cmrg.carquiz.CoinShopFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class BillingSetupListener implements o2.c_2 {

    public final CoinShopFragment shopActivity;

    public BillingSetupListener(CoinShopFragment coinShopFragment) {
        this.shopActivity = coinShopFragment;
    }

       @Override
        public void a(com.android.billingclient.api.c_2 result) {
            // Any nonzero a code ends the method without touching the shop, so neither request
            // below is made.
            if (result.a == 0) {
                Log.e("Billing", "Setup Finished with OK");


                //Querying product information when billing has been checked
                Log.d("TAG", "load2. methodcalled");
                if (shopActivity.billingClient == null) {
                    Log.d("TAG", "load2. BillingClient is null");
                } else {
                    // Each id gets its own builder typed "inapp", so six ids give six entries in
                    // productList; adding an id here is enough to include it in the request.
                    List<String> productIds = Arrays.asList("coins200cq", "coins600cq", "coins3000cq", "coins6800cq",
                            "premiumcq", "removeads");
                    ArrayList productList = new ArrayList();
                    for (String productId : productIds) {
                        com.android.billingclient.api.e_2.b_2.a_2 productBuilder = new com.android.billingclient.api.e_2.b_2.a_2();
                        productBuilder.a = productId;
                        productBuilder.b = "inapp";
                        productList.add(productBuilder.a());
                    }
                    com.android.billingclient.api.e_2.a_2 paramsBuilder = new com.android.billingclient.api.e_2.a_2();
                    paramsBuilder.a(productList);
                    com.android.billingclient.api.e_2 productParams = new com.android.billingclient.api.e_2(paramsBuilder);
                    shopActivity.billingClient.d(productParams, new PurchaseUpdateListener(shopActivity));
                }


                //checking in-app purchases to see if the premium has been already purchased or disable ads

                com.android.billingclient.api.a_2 client = shopActivity.billingClient;
                // This runs even when the first request was skipped, because the null branch above
                // only logs and does not return.
                if (client != null) {
                    o2.i_2.a_2 queryBuilder = new o2.i_2.a_2();
                    queryBuilder.a = "inapp";
                    o2.i_2 queryParams = new o2.i_2(queryBuilder);
                    client.e(queryParams, new PurchasesUpdateListener2(shopActivity));
                }

            }
        }



        @Override
        public void b() {
            Log.e("Billing", "Setup Disconnected");
        }
}
