// Stand-in for androidx.collection ArrayMap as a message's data map; size is fixed when it is made.
package collection;

import androidx.collection.ArrayMap;

import java.util.Map;

public final class CompactMap<K, V> extends ArrayMap<K, V> {
    public final int size;

    public CompactMap(Map<K, V> entries) {
        putAll(entries);
        size = size();
    }
}
