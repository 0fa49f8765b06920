// Stand-in for Mobile Ads' LoadAdError: field b is the message (loads never fail here).
package h5;

public final class k_2 {
    public String b;
}
