/*
 * Turns a chunk request into a readable stream: it asks the AssetPackBridge held in a LazyValue
 * for the chunk and blocks until the returned task finishes. Each failure handled here becomes a
 * PackExtractionException carrying the session id. That covers a null result, a descriptor without
 * a file descriptor, a failed task and an interrupted wait.
 */
package app.galtelio;

import android.os.ParcelFileDescriptor;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.ExecutionException;

public final class ChunkFileOpener {

    public final assetcore.LazyValue assetPackBridge;

    public ChunkFileOpener(assetcore.LazyValue assetPackBridge) {
        this.assetPackBridge = assetPackBridge;
    }

    public final ParcelFileDescriptor.AutoCloseInputStream openChunk(int sessionId, int chunkNumber, String packName, String sliceId) {
        Task taskRequestDownload = ((AssetPackBridge) this.assetPackBridge.get()).requestDownload(sessionId, chunkNumber, packName, sliceId);
        try {
            // Tasks.await blocks the calling thread and throws if called on the main thread, so
            // openChunk belongs on a worker thread.
            ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) Tasks.await(taskRequestDownload);
            if (parcelFileDescriptor == null || parcelFileDescriptor.getFileDescriptor() == null) {
                throw new PackExtractionException(String.format("Corrupted ParcelFileDescriptor, session %s packName %s sliceId %s, chunkNumber %s", Integer.valueOf(sessionId), packName, sliceId, Integer.valueOf(chunkNumber)), sessionId);
            }
            // The AutoCloseInputStream closes the descriptor when the stream is closed, so the
            // caller owns closing it.
            return new ParcelFileDescriptor.AutoCloseInputStream(parcelFileDescriptor);
        } catch (ExecutionException e) {
            throw new PackExtractionException(String.format("Error opening chunk file, session %s packName %s sliceId %s, chunkNumber %s", Integer.valueOf(sessionId), packName, sliceId, Integer.valueOf(chunkNumber)), e, sessionId);
        } catch (InterruptedException e) {
            throw new PackExtractionException("Extractor was interrupted while waiting for chunk file.", e, sessionId);
        }
    }
}
