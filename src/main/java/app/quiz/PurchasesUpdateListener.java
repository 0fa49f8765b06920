/*
 * Implements o2.f_2 for a MainActivity. a receives a result and a list of purchases; only when
 * result.a is 0 does it log the list size, log each purchase's c value with purchase.a().a, run
 * the switch on that value, and finally post a PostBillingRunnable to the activity's mainHandler.
 */
package app.quiz;

import android.util.Log;

import com.android.billingclient.api.d_2;
import com.gardanor.cmrg.carquiz.MainActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class PurchasesUpdateListener implements o2.f_2 {
    public final MainActivity activity;

    public PurchasesUpdateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(com.android.billingclient.api.c_2 result, ArrayList purchases) {
        // Any nonzero code returns at once, without logging or posting.
        if (result.a == 0) {
            Log.e("Billing", String.valueOf(purchases.size()));
            Iterator it = purchases.iterator();
            while (it.hasNext()) {
                d_2 purchase = (d_2) it.next();
                String productId = purchase.c;
                Log.e("Billing", productId + " " + purchase.a().a);
                switch (productId) {
                    case "coins200cq":
                    case "coins600cq":
                    case "coins3000cq":
                    case "coins6800cq":
                    case "premiumcq":
                    case "removeads":
                        this.activity.getClass();
                        break;
                    default:
                        break;
                }
            }
            Log.e("Billing", "Done looping");
            // This is posted once after the loop, even for an empty list.
            this.activity.mainHandler.post(new PostBillingRunnable());
        }
    }
}
