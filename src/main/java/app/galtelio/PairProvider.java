/*
 * Creates a new PackStorageCoordinator on each get. It passes a CacheCleaner fetched at once from
 * the first source and the second source wrapped in SourceAdapter and LazyValue.
 */
package app.galtelio;

public final class PairProvider implements assetcore.ObjectFactory {
    public final assetcore.ObjectSource sessionProvider;
    public final assetcore.ObjectSource checkpointProvider;

    public PairProvider(assetcore.ObjectFactory sessionFactory, assetcore.DelegatingSource checkpointSource) {
        this.sessionProvider = sessionFactory;
        this.checkpointProvider = checkpointSource;
    }

    @Override
    public final Object get() {
        return new PackStorageCoordinator((CacheCleaner) this.sessionProvider.get(), new assetcore.LazyValue(new assetcore.SourceAdapter(this.checkpointProvider)));
    }
}
