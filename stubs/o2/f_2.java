// Stand-in for Play Billing's ProductDetailsResponseListener (items are api.d_2 ProductDetails).
package o2;

import java.util.ArrayList;

public interface f_2 {
    void a(com.android.billingclient.api.c_2 billingResult, ArrayList productDetails);
}
