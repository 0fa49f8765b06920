// Stand-in for Play Billing's BillingFlowParams with its Builder and ProductDetailsParams(.Builder); b_2 is its minified twin.
package com.android.billingclient.api;

import java.util.List;

public class BillingFlowParams {
    final List<? extends ProductDetailsParams> a;

    BillingFlowParams(List<? extends ProductDetailsParams> productDetailsParams) {
        a = productDetailsParams;
    }

    public static class Builder {
        List<? extends ProductDetailsParams> list;

        public void b(List<? extends ProductDetailsParams> productDetailsParamsList) {
            list = productDetailsParamsList;
        }

        /**
         * Checks nothing: a null or empty list still builds, where Play Billing's build() throws
         * IllegalArgumentException.
         */
        public BillingFlowParams a() {
            return new BillingFlowParams(list);
        }
    }

    public static class ProductDetailsParams {
        final d_2 a;

        ProductDetailsParams(d_2 productDetails) {
            a = productDetails;
        }

        public static class Builder {
            d_2 details;

            public void b(d_2 productDetails) {
                details = productDetails;
            }

            public ProductDetailsParams a() {
                return new ProductDetailsParams(details);
            }
        }
    }
}
