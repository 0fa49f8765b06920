// Stand-in for Mobile Ads' FullScreenContentCallback: a() dismissed, b() failed to show, c() shown.
package h5;

public abstract class j_2 {
    public void a() {
    }

    public void b() {
    }

    public void c() {
    }
}
