/*
 * Wires the asset-pack service's object graph by hand. Each provider is built from the providers
 * it needs and passed through CachingProvider.wrap, and only the final ContextServiceProvider is
 * kept, in serviceProvider. Two DelegateProvider placeholders break dependency cycles: they are
 * handed to consumers before the provider they stand for exists, and they are filled in once that
 * provider has been built. Statements must stay in this order, because each wrap call needs its
 * inputs already declared and no consumer may resolve a delegate before its assignment.
 */
package app.galtelio;

import base.ClockProvider;
import common.DeviceInfoProvider;
import internal.CachingProvider;
import internal.DelegateProvider;
import internal.InstanceProvider;
import platform.AppInfoProvider;
import support.PatchApplierProvider;
import system.NotificationProvider;

public final class ServiceComponent {

    public final InstanceProvider serviceProvider;

    public ServiceComponent(AssetModule module) {
        ContextProvider contextProvider = new ContextProvider(module);
        InstanceProvider appInfoProvider = CachingProvider.wrap(new AppInfoProvider(contextProvider));
        InstanceProvider storageProvider = CachingProvider.wrap(new AssetPackStorageProvider(contextProvider, appInfoProvider));
        InstanceProvider assetPackServiceProvider = CachingProvider.wrap(AssetPackServiceProvider.instance);
        InstanceProvider internalProvider = CachingProvider.wrap(new com.google.android.gms.common.internal.t_2(storageProvider, appInfoProvider));
        InstanceProvider listenerProvider = CachingProvider.wrap(new ListenerProvider(contextProvider, assetPackServiceProvider, internalProvider));
        InstanceProvider deviceInfoProvider = CachingProvider.wrap(new DeviceInfoProvider(contextProvider));
        // Placeholder for remoteServiceProvider, which is built much later because it depends,
        // through serviceBinderProvider, on the download handler. Session, extractor, merger,
        // copier, cleaner and status providers receive it now.
        DelegateProvider remoteServiceDelegate = new DelegateProvider();
        InstanceProvider executorProvider = CachingProvider.wrap(ExecutorProvider.instance);
        InstanceProvider sessionProvider = CachingProvider.wrap(new SessionProvider(storageProvider, remoteServiceDelegate, assetPackServiceProvider, executorProvider));
        // Placeholder for downloadHandlerProvider, which needs taskDispatcherProvider. That
        // provider needs packExtractorProvider, and packExtractorProvider needs the download
        // handler, so the handler can only be passed in through this delegate.
        DelegateProvider downloadHandlerDelegate = new DelegateProvider();
        InstanceProvider packExtractorProvider = CachingProvider.wrap(new PackExtractorProvider(storageProvider, remoteServiceDelegate, downloadHandlerDelegate, assetPackServiceProvider, internalProvider));
        InstanceProvider packVerifierProvider = CachingProvider.wrap(new PackVerifierProvider(storageProvider));
        InstanceProvider patchApplierProvider = CachingProvider.wrap(new PatchApplierProvider(storageProvider));
        InstanceProvider packMergerProvider = CachingProvider.wrap(new PackMergerProvider(storageProvider, remoteServiceDelegate, sessionProvider, executorProvider, assetPackServiceProvider, internalProvider));
        InstanceProvider sliceCopierProvider = CachingProvider.wrap(new SliceCopierProvider(storageProvider, remoteServiceDelegate));
        InstanceProvider packCleanerProvider = CachingProvider.wrap(new PackCleanerProvider(storageProvider, remoteServiceDelegate, sessionProvider, executorProvider, assetPackServiceProvider));
        InstanceProvider statusUpdaterProvider = CachingProvider.wrap(new StatusUpdaterProvider(remoteServiceDelegate));
        InstanceProvider sessionManagerProvider = CachingProvider.wrap(new SessionManagerProvider(sessionProvider, storageProvider, statusUpdaterProvider));
        InstanceProvider taskDispatcherProvider = CachingProvider.wrap(new TaskDispatcherProvider(sessionProvider, remoteServiceDelegate, packExtractorProvider, packVerifierProvider, patchApplierProvider, packMergerProvider, sliceCopierProvider, packCleanerProvider, sessionManagerProvider));
        InstanceProvider defaultProvider = CachingProvider.wrap(TokenResponseParser.instance);
        InstanceProvider clockProvider = CachingProvider.wrap(ClockProvider.instance);
        InstanceProvider downloadHandlerProvider = CachingProvider.wrap(new DownloadHandlerProvider(contextProvider, sessionProvider, taskDispatcherProvider, remoteServiceDelegate, assetPackServiceProvider, defaultProvider, executorProvider, clockProvider, internalProvider));
        // The delegate must still be empty here; if it is already set, the constructor throws
        // IllegalStateException rather than overwrite it.
        if (downloadHandlerDelegate.delegate != null) {
            throw new IllegalStateException();
        }
        // From here on, every holder of downloadHandlerDelegate reaches downloadHandlerProvider,
        // which closes the cycle through packExtractorProvider and taskDispatcherProvider.
        downloadHandlerDelegate.delegate = downloadHandlerProvider;
        // Built after the assignment, but it still receives the delegate rather than
        // downloadHandlerProvider directly.
        InstanceProvider serviceBinderProvider = CachingProvider.wrap(new ServiceBinderProvider(deviceInfoProvider, downloadHandlerDelegate, assetPackServiceProvider, contextProvider, appInfoProvider, executorProvider, internalProvider));
        InstanceProvider remoteServiceProvider = CachingProvider.wrap(new RemoteServiceProvider(contextProvider, listenerProvider, serviceBinderProvider));
        if (remoteServiceDelegate.delegate != null) {
            throw new IllegalStateException();
        }
        // Closes the second cycle: every provider given remoteServiceDelegate above now reaches
        // remoteServiceProvider, which itself depends on serviceBinderProvider and so on
        // downloadHandlerDelegate.
        remoteServiceDelegate.delegate = remoteServiceProvider;
        InstanceProvider notificationProvider = CachingProvider.wrap(new NotificationProvider(contextProvider));
        InstanceProvider packCoordinatorProvider = CachingProvider.wrap(new PackCoordinatorProvider(storageProvider, remoteServiceDelegate, downloadHandlerDelegate, notificationProvider, sessionProvider, assetPackServiceProvider, defaultProvider, executorProvider, internalProvider));
        CachingProvider.wrap(new StateListenerProvider(packCoordinatorProvider, contextProvider));
        InstanceProvider packMonitorProvider = CachingProvider.wrap(new PackMonitorProvider(contextProvider));
        // The component's single exposed entry point; every other provider is reachable only
        // through the dependency chains built above.
        this.serviceProvider = CachingProvider.wrap(new ContextServiceProvider(contextProvider, storageProvider, packCoordinatorProvider, packMonitorProvider));
    }
}
