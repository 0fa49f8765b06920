// Stand-in for Play Billing's PurchasesUpdatedListener: told the outcome of each purchase flow.
package o2;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface h_2 {
    void j(com.android.billingclient.api.c_2 billingResult, List<Purchase> purchases);
}
