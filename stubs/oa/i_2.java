// Stand-in for Firebase Realtime Database's snapshot.IndexedNode: a node and the order of its children.
package oa;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class i_2 implements Iterable<m_2> {
    public final n a;
    /** The child key that orders the children (orderByChild), or null for key order. */
    final String orderBy;

    public i_2(n node, String orderBy) {
        this.a = node;
        this.orderBy = orderBy;
    }

    public static i_2 b(n node) {
        return new i_2(node, null);
    }

    @Override
    public Iterator<m_2> iterator() {
        List<m_2> list = new ArrayList<>();
        for (Map.Entry<String, n> e : a.children.entrySet()) list.add(new m_2(e.getKey(), e.getValue()));
        if (orderBy != null) {
            ga.m_2 path = new ga.m_2(orderBy);
            list.sort(Comparator.comparing((m_2 c) -> c.b.m0(path), i_2::compareValues));
        }
        return list.iterator();
    }

    /** Firebase's order of child values: none, false, true, numbers, text, then objects. */
    private static int compareValues(n x, n y) {
        int rank = Integer.compare(rank(x), rank(y));
        if (rank != 0) return rank;
        if (x.value instanceof Number) return Double.compare(((Number) x.value).doubleValue(), ((Number) y.value).doubleValue());
        return x.value instanceof String ? ((String) x.value).compareTo((String) y.value) : 0;
    }

    private static int rank(n node) {
        Object v = node.value;
        if (v == null) return node.isEmpty() ? 0 : 5;
        if (v instanceof Boolean) return (Boolean) v ? 2 : 1;
        return v instanceof Number ? 3 : 4;
    }
}
