// Stand-in for FirebaseDynamicLinks: c() = getInstance(), a() = createDynamicLink().
package sa;

public final class b_2 {
    private static final b_2 INSTANCE = new b_2();

    private b_2() {
    }

    public static b_2 c() {
        return INSTANCE;
    }

    public a_2 a() {
        return new a_2();
    }
}
