// Stand-in for Firebase Realtime Database's core.SnapshotHolder: holds a root node (a).
package x5;

public final class m0 {
    public oa.n a;

    public m0(oa.n root) {
        this.a = root;
    }
}
