// Stand-in for the Iterable that Firebase Realtime Database's DataSnapshot.getChildren() returns.
package ba;

import java.util.Iterator;

public final class a_2 implements Iterable<b_2> {
    public final Iterator<oa.m_2> a;
    public final b_2 b;

    public a_2(b_2 parent, Iterator<oa.m_2> children) {
        this.b = parent;
        this.a = children;
    }

    @Override
    public Iterator<b_2> iterator() {
        // Every iterator() here drains one shared child iterator, unlike Firebase, whose
        // getChildren() restarts each time.
        return new Iterator<b_2>() {
            @Override
            public boolean hasNext() {
                return a.hasNext();
            }

            @Override
            public b_2 next() {
                oa.m_2 child = a.next();
                return new b_2(b.b.f(child.a.a), oa.i_2.b(child.b));
            }
        };
    }
}
