/*
 * Sends one getChunkFileDescriptor request to the asset module service on behalf of a
 * ServiceClient. The constructor stores the session, module, slice and chunk that name the chunk.
 * execute packs those four values into a Bundle and hands the service a ChunkDescriptorCallback
 * tied to resultSource, so the service's reply completes that source. If the call throws
 * RemoteException, the four values are logged and resultSource fails with a wrapped
 * RuntimeException.
 */
package app.galtelio;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ChunkFileDescriptorTask extends assetcore.ServiceTask {

    public final int sessionId;

    public final String moduleName;

    public final String sliceId;

    public final int chunkNumber;

    /**
     * Completed either by the callback with the descriptor or by the catch block with an
     * exception; it is separate from the source handed to the superclass.
     */
    public final TaskCompletionSource resultSource;

    public final ServiceClient serviceClient;

    public ChunkFileDescriptorTask(ServiceClient serviceClient, TaskCompletionSource taskCompletionSource, int sessionId, String moduleName, String sliceId, int chunkNumber, TaskCompletionSource resultSource) {
        super(taskCompletionSource);
        this.sessionId = sessionId;
        this.moduleName = moduleName;
        this.sliceId = sliceId;
        this.chunkNumber = chunkNumber;
        this.resultSource = resultSource;
        this.serviceClient = serviceClient;
    }

    @Override
    public final void execute() {
        TaskCompletionSource taskCompletionSource = this.resultSource;
        int session = this.sessionId;
        int chunk = this.chunkNumber;
        String slice = this.sliceId;
        String module = this.moduleName;
        ServiceClient client = this.serviceClient;
        try {
            // The service is read from the client's connection when execute runs, not when the
            // task is built, and is cast to AssetModuleService for the call.
            IInterface service = client.serviceConnection.service;
            String packageName = client.packageName;
            Bundle bundle = new Bundle();
            bundle.putInt("session_id", session);
            bundle.putString("module_name", module);
            bundle.putString("slice_id", slice);
            bundle.putInt("chunk_number", chunk);
            ((assetcore.AssetModuleService) service).getChunkFileDescriptor(packageName, bundle, ServiceClient.sessionOptions(), new ChunkDescriptorCallback(client, taskCompletionSource));
        } catch (RemoteException e) {
            Object[] args = new Object[4];
            args[0] = module;
            args[1] = slice;
            args[2] = Integer.valueOf(chunk);
            args[3] = Integer.valueOf(session);
            ServiceClient.logger.logError("getChunkFileDescriptor(%s, %s, %d, session=%d)", args);
            taskCompletionSource.trySetException(new RuntimeException(e));
        }
    }
}
