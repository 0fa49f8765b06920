// Stand-in for Mobile Ads' AdRequest and its Builder (minified names); a request carries nothing here.
package h5;

public final class f_2 {
    public f_2(a_2 builder) {
    }

    public static final class a_2 {
    }
}
