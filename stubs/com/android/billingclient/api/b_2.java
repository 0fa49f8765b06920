// Stand-in for Play Billing's BillingFlowParams under its minified names (b_2, b_2.a_2, b_2.b_3, b_2.b_3.a_2).
package com.android.billingclient.api;

import java.util.List;

public final class b_2 extends BillingFlowParams {
    b_2(List<? extends ProductDetailsParams> productDetailsParams) {
        super(productDetailsParams);
    }

    public static final class a_2 extends BillingFlowParams.Builder {
        @Override
        public b_2 a() {
            return new b_2(list);
        }
    }

    public static final class b_3 extends BillingFlowParams.ProductDetailsParams {
        b_3(d_2 productDetails) {
            super(productDetails);
        }

        public static final class a_2 extends BillingFlowParams.ProductDetailsParams.Builder {
            @Override
            public b_3 a() {
                return new b_3(details);
            }
        }
    }
}
