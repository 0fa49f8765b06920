// Stand-in for Firebase Realtime Database's ServerValue: a = TIMESTAMP, a(n) = increment(n), resolved on write.
package ba;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class r_2 {
    public static final Map<String, String> a = Collections.singletonMap(".sv", "timestamp");

    private r_2() {
    }

    public static Map<String, Object> a(int delta) {
        return Collections.singletonMap(".sv", Collections.singletonMap("increment", (long) delta));
    }

    /** The value with its server placeholders replaced: the time now, or the old number plus the delta. */
    static Object resolve(Object value, oa.n old, long now) {
        if (!(value instanceof Map)) return value;
        Map<?, ?> map = (Map<?, ?>) value;
        Object sv = map.get(".sv");
        if ("timestamp".equals(sv)) return now;
        if (sv instanceof Map) {
            Object delta = ((Map<?, ?>) sv).get("increment");
            Object was = old.getValue();
            if (!(was instanceof Number)) return delta;
            if (was instanceof Long && delta instanceof Long) return (Long) was + (Long) delta;
            return ((Number) was).doubleValue() + ((Number) delta).doubleValue();
        }
        Map<String, Object> out = new HashMap<>();
        for (Map.Entry<?, ?> e : map.entrySet()) {
            out.put(e.getKey().toString(), resolve(e.getValue(), old.m0(new ga.m_2(e.getKey().toString())), now));
        }
        return out;
    }
}
