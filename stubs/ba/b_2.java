// Stand-in for Firebase Realtime Database's DataSnapshot: a = its node, b = its reference.
package ba;

public final class b_2 {
    public final oa.i_2 a;
    public final g_2 b;

    public b_2(g_2 ref, oa.i_2 node) {
        this.b = ref;
        this.a = node;
    }

    public b_2 a(String path) {
        return new b_2(b.f(path), oa.i_2.b(a.a.m0(new ga.m_2(path))));
    }

    public boolean b() {
        return !a.a.isEmpty();
    }

    public a_2 c() {
        return new a_2(this, a.iterator());
    }

    public String d() {
        return b.g();
    }

    public <T> T e(Class<T> type) {
        return ka.a_2.b(a.a.getValue(), type);
    }
}
