/*
 * Each call gives a new, separate builder that starts with the text.
 */
package text;

public final class Builders {
    public static StringBuilder withText(String text) {
        return new StringBuilder(text);
    }
}
