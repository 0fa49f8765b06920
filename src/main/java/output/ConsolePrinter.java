/*
 * Appends the text to the caller's builder in place, then prints the result.
 */
package output;

import java.io.PrintStream;

public final class ConsolePrinter {
    public static void print(StringBuilder builder, String text, PrintStream out) {
        out.println(builder.append(text).toString());
    }
}
