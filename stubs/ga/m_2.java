// Stand-in for Firebase Realtime Database's core.Path: a location in the tree, from "a/b".
package ga;

import java.util.ArrayList;
import java.util.List;

public final class m_2 {
    public final List<String> keys = new ArrayList<>();

    public m_2(String path) {
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                keys.add(key);
            }
        }
    }

    public m_2 child(String path) {
        m_2 child = new m_2(path);
        child.keys.addAll(0, keys);
        return child;
    }
}
