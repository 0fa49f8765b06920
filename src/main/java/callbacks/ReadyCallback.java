/*
 * A one-method callback: the implementer acts in onReady.
 */
package callbacks;

public interface ReadyCallback {
    void onReady();
}
