/*
 * Extends ErrorDetail with a sub-code, a total byte count and a path, all fixed at construction.
 */
package app.galtelio;

public final class PackFailure extends ErrorDetail {
	public final int subCode;
	public final long totalBytes;
	public final String path;

	public PackFailure(int code, String message, int subCode, long totalBytes, String path) {
		super(code, message);
		this.subCode = subCode;
		this.totalBytes = totalBytes;
		this.path = path;
	}
}
