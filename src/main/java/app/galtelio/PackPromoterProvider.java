/*
 * Assembles a new PackPromoter on each get. The cache cleaner, state store and progress map are
 * fetched from their sources at that moment. The bridge and executor sources are wrapped in
 * SourceAdapter and LazyValue and passed on unresolved.
 */
package app.galtelio;

public final class PackPromoterProvider implements assetcore.ObjectFactory {

    public final assetcore.ObjectSource cacheCleanerSource;

    public final assetcore.ObjectSource assetPackBridgeSource;

    public final assetcore.ObjectSource packStateStoreSource;

    /**
     * Wrapped rather than read in get, because the PackPromoter constructor takes a LazyValue for
     * its executor.
     */
    public final assetcore.ObjectSource executorSource;

    public final assetcore.ObjectSource packProgressMapSource;

    public PackPromoterProvider(assetcore.ObjectFactory cacheCleanerSource, assetcore.DelegatingSource assetPackBridgeSource, assetcore.ObjectFactory packStateStoreSource, assetcore.ObjectFactory executorSource, assetcore.ObjectFactory packProgressMapSource) {
        this.cacheCleanerSource = cacheCleanerSource;
        this.assetPackBridgeSource = assetPackBridgeSource;
        this.packStateStoreSource = packStateStoreSource;
        this.executorSource = executorSource;
        this.packProgressMapSource = packProgressMapSource;
    }

    @Override
    public final Object get() {
        return new PackPromoter((CacheCleaner) this.cacheCleanerSource.get(), new assetcore.LazyValue(new assetcore.SourceAdapter(this.assetPackBridgeSource)), (PackStateStore) this.packStateStoreSource.get(), new assetcore.LazyValue(new assetcore.SourceAdapter(this.executorSource)), (PackProgressMap) this.packProgressMapSource.get());
    }
}
