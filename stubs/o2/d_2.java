// Stand-in for Play Billing's ConsumeParams: field a is the purchase token.
package o2;

public final class d_2 {
    public String a;
}
