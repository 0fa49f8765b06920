// Stand-in for Play Billing's QueryProductDetailsParams, its Builder (a_2), Product (b_2) and Product.Builder (b_2.a_2).
package com.android.billingclient.api;

import java.util.List;

public final class e_2 {
    final List<b_2> a;

    public e_2(a_2 builder) {
        a = builder.products;
    }

    public static final class a_2 {
        private List<b_2> products;

        public void a(List<b_2> productList) {
            products = productList;
        }
    }

    public static final class b_2 {
        final String a;

        b_2(String productId) {
            a = productId;
        }

        public static final class a_2 {
            public String a;
            public String b;

            /**
             * Drops the product type b and checks nothing, where Play Billing's build() throws
             * when the id or the type is missing.
             */
            public b_2 a() {
                return new b_2(a);
            }
        }
    }
}
