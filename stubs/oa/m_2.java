// Stand-in for Firebase Realtime Database's snapshot.NamedNode: a child's key (a.a) and node (b).
package oa;

public final class m_2 {
    public final Key a;
    public final n b;

    public m_2(String key, n node) {
        this.a = new Key(key);
        this.b = node;
    }

    /** The ChildKey; its field a is the key text. */
    public static final class Key {
        public final String a;

        Key(String key) {
            this.a = key;
        }
    }
}
