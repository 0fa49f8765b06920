// Stand-in for the unnamed library owner of pending callbacks (d_2) that DispatchRunnable's merged second case runs once.
package j3;

import java.util.Collection;

public class b_2 {
    /** The pending callbacks not yet run. */
    public Collection<d_2> n;

    /** One pending callback: payload a, callback b, run flag c, owner this$0. */
    public static class d_2 {
        public Object a;
        public g_2 b;
        public boolean c;
        public b_2 this$0;
    }
}
