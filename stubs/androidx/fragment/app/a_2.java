// Stand-in for androidx BackStackRecord under its minified name: `new a_2(manager)` begins a real transaction and each call is handed on to it.
package androidx.fragment.app;

public class a_2 {
    private final FragmentTransaction transaction;

    public a_2(m_2 manager) {
        transaction = manager.manager.beginTransaction();
    }

    /** commit */
    public int g() {
        return transaction.commit();
    }

    /** remove */
    public void n(Fragment fragment) {
        transaction.remove(fragment);
    }

    /** replace */
    public void e(int containerViewId, Fragment fragment) {
        transaction.replace(containerViewId, fragment);
    }

    /** doAddOp: add(containerViewId, fragment, tag) when op is 1, replace(containerViewId, fragment, tag) when 2 */
    public void d(int containerViewId, Fragment fragment, String tag, int op) {
        transaction.doAddOp(containerViewId, fragment, tag, op);
    }

    /** addToBackStack(null) */
    public void c() {
        transaction.addToBackStack(null);
    }

    /** addOp, e.g. Op 7 = attach */
    public void b(t_2.a_2 op) {
        transaction.addOp(new FragmentTransaction.Op(op.cmd, op.fragment));
    }
}
