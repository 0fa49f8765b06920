/*
 * Subclass of TaskCallback that adds no behaviour of its own; it only passes its client and
 * completion source up.
 */
package app.galtelio;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class BasicCallback extends TaskCallback {
    public BasicCallback(ServiceClient serviceClient, TaskCompletionSource taskCompletionSource) {
        super(serviceClient, taskCompletionSource);
    }
}
