// Stand-in for Play Billing's ProductDetails: c is the product id, a() the one-time offer (price a = the id).
package com.android.billingclient.api;

public final class d_2 {
    public final String c;
    private final OneTimePurchaseOfferDetails offer;

    d_2(String productId) {
        c = productId;
        // No store lists a price here, so the formatted price is the product id itself.
        offer = new OneTimePurchaseOfferDetails(productId);
    }

    public OneTimePurchaseOfferDetails a() {
        return offer;
    }

    public static final class OneTimePurchaseOfferDetails {
        public final String a;

        OneTimePurchaseOfferDetails(String formattedPrice) {
            a = formattedPrice;
        }
    }
}
