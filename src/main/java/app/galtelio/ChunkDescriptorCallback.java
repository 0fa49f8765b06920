/*
 * Completes a pending task with the chunk file descriptor that the service sends back, after the
 * base callback has handled the same event.
 */
package app.galtelio;

import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ChunkDescriptorCallback extends TaskCallback {
    public ChunkDescriptorCallback(ServiceClient serviceClient, TaskCompletionSource taskCompletionSource) {
        super(serviceClient, taskCompletionSource);
    }

    @Override
    public final void onGetChunkFileDescriptor(Bundle bundle, Bundle extras) {
        super.onGetChunkFileDescriptor(bundle, extras);
        // The descriptor is read from the "chunk_file_descriptor" key of the reply Bundle;
        // trySetResult leaves an already completed task unchanged.
        this.completionSource.trySetResult((ParcelFileDescriptor) bundle.getParcelable("chunk_file_descriptor"));
    }
}
