// Stand-in for androidx FragmentTransaction under its minified name: holds its Op, which a_2.b hands on to the real transaction.
package androidx.fragment.app;

public class t_2 {
    /** FragmentTransaction.Op: a command (7 = attach) on a fragment. */
    public static final class a_2 {
        final int cmd;
        final Fragment fragment;

        public a_2(int cmd, Fragment fragment) {
            this.cmd = cmd;
            this.fragment = fragment;
        }
    }
}
