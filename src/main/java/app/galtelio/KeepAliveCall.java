/*
 * Sends a keepAlive call over the client's keep-alive connection. Replies go to a
 * ServiceResponseCallback that holds resultSource.
 */
package app.galtelio;

import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class KeepAliveCall extends assetcore.ServiceTask {

    public final TaskCompletionSource resultSource;

    public final ServiceClient serviceClient;

    public KeepAliveCall(ServiceClient serviceClient, TaskCompletionSource taskCompletionSource, TaskCompletionSource resultSource) {
        super(taskCompletionSource);
        this.resultSource = resultSource;
        this.serviceClient = serviceClient;
    }

    @Override
    public final void execute() {
        ServiceClient client = this.serviceClient;
        try {
            ((assetcore.AssetModuleService) client.keepAliveConnection.service).keepAlive(client.packageName, ServiceClient.sessionOptions(), new ServiceResponseCallback(client, this.resultSource));
        } catch (RemoteException e) {
            // The RemoteException is only logged here; unlike the chunk request, this path leaves
            // resultSource untouched.
            ServiceClient.logger.logException(e, "keepAlive");
        }
    }
}
