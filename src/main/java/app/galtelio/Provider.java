/*
 * Declares a single no-argument get that returns an untyped Object.
 */
package app.galtelio;

public interface Provider {
    Object get();
}
