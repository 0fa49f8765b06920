/*
 * Appends the number and then the separator to the caller's builder, in place.
 */
package util;

public final class Strings {
    public static void appendInt(int value, StringBuilder builder, String separator) {
        builder.append(value);
        builder.append(separator);
    }
}
