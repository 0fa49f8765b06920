// Stand-in for Firebase Realtime Database's MutableData: a = holder of the transaction's node, b = path in it.
package ba;

public final class m_2 {
    public final x5.m0 a;
    public final ga.m_2 b;

    public m_2(x5.m0 holder, ga.m_2 path) {
        this.a = holder;
        this.b = path;
    }

    public void a(Object value) {
        a.a = a.a.set(b, oa.n.from(value));
    }
}
