// Stand-in for Play Billing's PurchasesResponseListener (result argument dropped; items are Purchase).
package o2;

import java.util.List;

public interface g_2 {
    void a(List purchases);
}
