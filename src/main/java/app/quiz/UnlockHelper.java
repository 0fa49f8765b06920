package app.quiz;

public final class UnlockHelper {
    /** Sets value on ref and returns parent's child key, the next ref to set. */
    public static ba.g_2 unlock(int value, ba.g_2 ref, ba.g_2 parent, String key) {
        ref.j(value);
        return parent.f(key);
    }
}
