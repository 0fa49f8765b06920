/*
 * Returns accumulator plus level times multiplier plus offset; int overflow wraps silently.
 */
package app.quiz;

public final class Arithmetic {
    public static int multiplyAdd(int level, int multiplier, int offset, int accumulator) {
        return accumulator + (level * multiplier) + offset;
    }
}
