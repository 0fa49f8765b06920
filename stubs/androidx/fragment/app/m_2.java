// Stand-in for androidx FragmentManager under its minified name: wraps the real one and hands each call on.
package androidx.fragment.app;

public class m_2 {
    final FragmentManager manager;

    public m_2(FragmentManager manager) {
        this.manager = manager;
    }

    /** findFragmentById */
    public Fragment L(int id) {
        return manager.findFragmentById(id);
    }

    /** findFragmentByTag */
    public Fragment M(String tag) {
        return manager.findFragmentByTag(tag);
    }

    /** executePendingTransactions */
    public boolean J() {
        return manager.executePendingTransactions();
    }

    /** popBackStack */
    public void Z() {
        manager.popBackStack();
    }
}
