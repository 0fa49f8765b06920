// Stand-in for Play Billing's QueryPurchasesParams and its Builder (a_2): field a is the product type.
package o2;

public final class i_2 {
    public final String a;

    public i_2(a_2 builder) {
        a = builder.a;
    }

    public static final class a_2 {
        public String a;
    }
}
