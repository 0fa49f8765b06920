/*
 * Immutable pair of an integer code and its message text.
 */
package app.galtelio;

public class ErrorDetail {
    public final int code;
    public final String message;

    public ErrorDetail(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
