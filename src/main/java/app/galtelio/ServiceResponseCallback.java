/*
 * Finishes a service task from service callbacks: an error fails the task, and a response is
 * passed to TaskCallback before the client's keep-alive flag is handled.
 */
package app.galtelio;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ServiceResponseCallback extends TaskCallback {

    public final ServiceClient service;

    public ServiceResponseCallback(ServiceClient serviceClient, TaskCompletionSource taskCompletionSource) {
        super(serviceClient, taskCompletionSource);
        this.service = serviceClient;
    }

    @Override
    public final void onError2(Bundle bundle) {
        // The task is detached from the connection before it is failed; a missing error_code reads
        // as 0.
        this.service.connection.removeTask(this.taskCompletionSource);
        int errorCode = bundle.getInt("error_code");
        ServiceClient.logger.info("onError(%d)", new Object[]{errorCode});
        this.taskCompletionSource.trySetException(new AssetPackApiException(errorCode));
    }

    @Override
    public final void onResponse(Bundle bundle, Bundle bundle2) {
        super.onResponse(bundle, bundle2);
        // The flag ends up false whether or not the swap succeeds; a mismatch is only logged.
        if (!this.service.keepingAlive.compareAndSet(true, false)) {
            ServiceClient.logger.error("Expected keepingAlive to be true, but was false.");
        }
        // An absent keep_alive reads as false, so keepAlive runs only on request.
        if (bundle.getBoolean("keep_alive")) {
            this.service.keepAlive();
        }
    }
}
