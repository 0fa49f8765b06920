/*
 * Assembles a new ExtractionManager from six injected factories on each call to a(). The storage,
 * session list, progress and executor factories are invoked right away, and their results are cast
 * to the manager's parameter types. The download service and extractor factories are passed on
 * wrapped in b8.l_2 around b8.n, so they are not invoked here.
 */
package app.galtelio;

public final class AssetPackManagerProvider implements b8.m_2 {

    public final b8.o_2 sessionFactory;
    public final b8.o_2 storageFactory;
    public final b8.o_2 listFactory;
    public final b8.o_2 executorFactory;
    public final b8.o_2 extractorFactory;
    public final b8.o_2 statusFactory;


    public AssetPackManagerProvider(b8.m_2 storageProvider, b8.k_2 downloadServiceFactory, b8.m_2 listProvider, b8.m_2 extractorProvider, b8.m_2 statusProvider, b8.m_2 executorProvider) {
        this.storageFactory = storageProvider;
        this.sessionFactory = downloadServiceFactory;
        this.listFactory = listProvider;
        this.extractorFactory = extractorProvider;
        this.statusFactory = statusProvider;
        this.executorFactory = executorProvider;      
    }

    @Override
    public final Object a() {
        Object storage = this.storageFactory.a();
        b8.l_2 serviceLazy = new b8.l_2(new b8.n(this.sessionFactory));
        Object sessions = this.listFactory.a();
        b8.l_2 extractorLazy = new b8.l_2(new b8.n(this.extractorFactory));
        Object progress = this.statusFactory.a();
        Object executor = this.executorFactory.a();

        // Each cast throws ClassCastException if a factory yields another type, so the factories
        // must be wired in the order the constructor expects.
        return new ExtractionManager((CacheCleaner) storage, serviceLazy, (SessionRegistry) sessions, extractorLazy, (PackProgressMap) progress, (ExtractionExecutor) executor);
    }
}
