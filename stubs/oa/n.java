// Stand-in for Firebase Realtime Database's snapshot.Node: an immutable leaf value or children by key.
package oa;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public final class n {
    /** Keys that are 32-bit integers come first in numeric order, then the others as text. */
    public static final Comparator<String> KEY_ORDER = (x, y) -> {
        Integer ix = asInt(x), iy = asInt(y);
        if (ix != null && iy != null) return Integer.compare(ix, iy);
        if (ix != null || iy != null) return ix != null ? -1 : 1;
        return x.compareTo(y);
    };
    public static final n EMPTY = new n(null, new TreeMap<>(KEY_ORDER));

    final Object value;
    final TreeMap<String, n> children;

    private n(Object value, TreeMap<String, n> children) {
        this.value = value;
        this.children = children;
    }

    private static Integer asInt(String key) {
        try {
            return key.matches("-?[1-9][0-9]*|0") ? Integer.valueOf(key) : null;
        } catch (NumberFormatException tooLong) {
            return null;
        }
    }

    /** Numbers are kept as Long (whole) or Double, as the real database does; null is empty. */
    public static n from(Object value) {
        if (value == null || value instanceof n) return value == null ? EMPTY : (n) value;
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return new n(((Number) value).longValue(), EMPTY.children);
        }
        if (value instanceof Float || value instanceof Double) return new n(((Number) value).doubleValue(), EMPTY.children);
        if (value instanceof String || value instanceof Boolean) return new n(value, EMPTY.children);
        TreeMap<String, n> kids = new TreeMap<>(KEY_ORDER);
        if (value instanceof Map) {
            // Map keys such as .value or .priority become ordinary children here, where the
            // Realtime Database reads them as the node's own value and priority.
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) kids.put(e.getKey().toString(), from(e.getValue()));
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) kids.put(String.valueOf(i), from(list.get(i)));
        } else {
            throw new IllegalArgumentException("Failed to parse node with class " + value.getClass());
        }
        kids.values().removeIf(n::isEmpty);
        return kids.isEmpty() ? EMPTY : new n(null, kids);
    }

    public boolean isEmpty() {
        return value == null && children.isEmpty();
    }

    public Map<String, n> children() {
        return children;
    }

    public n m0(ga.m_2 path) {
        n node = this;
        for (String key : path.keys) {
            node = node.children.getOrDefault(key, EMPTY);
        }
        return node;
    }

    /** A copy of this tree with node at path (an empty node removes it). */
    public n set(ga.m_2 path, n node) {
        return set(path.keys, 0, node);
    }

    private n set(List<String> keys, int i, n node) {
        if (i == keys.size()) return node;
        TreeMap<String, n> kids = value != null ? new TreeMap<>(KEY_ORDER) : new TreeMap<>(children);
        n child = kids.getOrDefault(keys.get(i), EMPTY).set(keys, i + 1, node);
        if (child.isEmpty()) kids.remove(keys.get(i)); else kids.put(keys.get(i), child);
        return kids.isEmpty() ? EMPTY : new n(null, kids);
    }

    /** The leaf value, a map of the children's values, or null when empty. */
    public Object getValue() {
        // Children always come back as a Map here; the Realtime Database gives a List when every
        // key is an integer and the largest is below twice the count, so keys 0, 1 and 2 would
        // read back as a three-item List.
        if (value != null || children.isEmpty()) return value;
        Map<String, Object> map = new HashMap<>();
        for (Map.Entry<String, n> e : children.entrySet()) map.put(e.getKey(), e.getValue().getValue());
        return map;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof n && Objects.equals(value, ((n) o).value) && children.equals(((n) o).children);
    }

    @Override
    public int hashCode() {
        return Objects.hash(value, children);
    }
}
