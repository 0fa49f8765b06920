/*
 * Moves a pack's files from the directory of one state to the directory of another, then records
 * the move. promote first checks that the source directory exists and renames it onto the target
 * path. Only after the rename succeeds does it queue a PackPromotionRunnable on the executor,
 * store the target state and version, reset the pack's progress and call notifyError on the bridge
 * with the session id.
 */
package app.galtelio;

import java.io.File;
import java.util.concurrent.Executor;

import shared.PackPromotionRunnable;

public final class PackPromoter {

    public final CacheCleaner cacheCleaner;

    public final assetcore.LazyValue assetPackBridge;

    public final PackStateStore packStateStore;

    public final assetcore.LazyValue executor;

    public final PackProgressMap packProgressMap;

    public PackPromoter(CacheCleaner cacheCleaner, assetcore.LazyValue assetPackBridge, PackStateStore packStateStore, assetcore.LazyValue executor, PackProgressMap packProgressMap) {
        this.cacheCleaner = cacheCleaner;
        this.assetPackBridge = assetPackBridge;
        this.packStateStore = packStateStore;
        this.executor = executor;
        this.packProgressMap = packProgressMap;
    }

    public final void promote(PackPromotion packPromotion) {
        long version = packPromotion.packVersion;
        CacheCleaner cleaner = this.cacheCleaner;
        File sourceDir = cleaner.packDirectory(packPromotion.sourceState, version, packPromotion.packName);
        boolean exists = sourceDir.exists();
        String packName = packPromotion.packName;
        if (!exists) {
            throw new PackExtractionException(String.format("Cannot find pack files to promote for pack %s at %s", packName, sourceDir.getAbsolutePath()), packPromotion.sessionId);
        }
        int targetState = packPromotion.targetState;
        File targetDir = cleaner.packDirectory(targetState, version, packName);
        // mkdirs also creates any missing parent directories of the target. Its result is not
        // checked, so a failure shows up as a failed rename.
        targetDir.mkdirs();
        // A failed rename throws before anything is queued or stored, so the recorded state stays
        // as it was.
        if (!sourceDir.renameTo(targetDir)) {
            throw new PackExtractionException(String.format("Cannot promote pack %s from %s to %s", packName, sourceDir.getAbsolutePath(), targetDir.getAbsolutePath()), packPromotion.sessionId);
        }
        ((Executor) this.executor.get()).execute(new PackPromotionRunnable(this, packPromotion));
        PackStateStore stateStore = this.packStateStore;
        stateStore.apply(new PackStateUpdate(stateStore, packName, targetState, version));
        this.packProgressMap.resetProgress(packName);
        ((AssetPackBridge) this.assetPackBridge.get()).notifyError(packPromotion.sessionId, packName);
    }
}
