/*
 * Adds nothing to TaskCallback; it only passes the client and the completion source to the base
 * constructor.
 */
package app.galtelio;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class SessionCallback extends TaskCallback {
    public SessionCallback(ServiceClient serviceClient, TaskCompletionSource taskCompletionSource) {
        super(serviceClient, taskCompletionSource);
    }
}
