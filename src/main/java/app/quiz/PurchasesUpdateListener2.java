/*
 * Receives a purchase list and, if it has at least one entry, posts a PurchaseQueryRunnable2 to
 * the shop's handler so the view changes run on that handler's thread. An empty list does nothing.
 */
package app.quiz;

import android.util.Log;

import com.gardanor.cmrg.carquiz.CoinShopFragment;

import java.util.List;

public final class PurchasesUpdateListener2 implements o2.g_2 {
    public final CoinShopFragment shopActivity;

    public PurchasesUpdateListener2(CoinShopFragment coinShopFragment) {
        this.shopActivity = coinShopFragment;
    }

    @Override
        public void a(List list) {

            if (list.size() > 0) {
                Log.e("Billing", "List greater than 0");
                Runnable runnable = new PurchaseQueryRunnable2(this, list);
                shopActivity.handler.post(runnable);
            }
        }

}
