// Stand-in for an R8 outline of Firebase Realtime Database calls: ref.child(k1).child(k2).setValue(v).
package f3;

public final class n {
    private n() {
    }

    public static void a(ba.g_2 ref, String key1, String key2, String value) {
        ref.f(key1).f(key2).j(value);
    }
}
