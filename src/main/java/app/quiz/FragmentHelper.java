/*
 * newTransaction null-checks the first manager through getClass() and builds an a_2 on the second;
 * checkNotNull throws NullPointerException with fragmentClass as the message when itemId is 0.
 */
package app.quiz;

public final class FragmentHelper {
    public static androidx.fragment.app.a_2 newTransaction(androidx.fragment.app.m_2 fragmentManager, androidx.fragment.app.m_2 fragmentManager2) {
        fragmentManager.getClass();
        return new androidx.fragment.app.a_2(fragmentManager2);
    }

    public static void checkNotNull(int itemId, String fragmentClass) {
        if (itemId == 0) {
            throw new NullPointerException(String.valueOf(fragmentClass));
        }
    }
}
