// Stand-in for Firebase Realtime Database's Transaction.Result: whether to commit, and the node to write.
package ba;

public final class u_2 {
    final boolean success;
    final oa.n node;

    public u_2(boolean success, oa.n node) {
        this.success = success;
        this.node = node;
    }
}
