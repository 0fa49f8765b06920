/*
 * Builds a new Session on each get() from the storage provider, the callback delegate and the
 * service provider. get() itself does not resolve the delegate; it passes it on wrapped in
 * ProviderAdapter and CachingProvider, so a delegate that is still unset when this provider is
 * built does not matter here.
 */
package app.galtelio;

import internal.CachingProvider;
import internal.DelegateProvider;
import internal.InstanceProvider;
import internal.Provider;
import internal.ProviderAdapter;

public final class SessionProvider implements InstanceProvider {

    public final Provider firstProvider;
    public final Provider callbackHolder;
    public final Provider secondProvider;

    public SessionProvider(InstanceProvider firstProvider, DelegateProvider callbackHolder, InstanceProvider secondProvider, InstanceProvider executorProvider) {
        this.firstProvider = firstProvider;
        this.callbackHolder = callbackHolder;
        this.secondProvider = secondProvider;
    }

    @Override // InstanceProvider
    public final Object get() {
        return new Session((AssetPackStorage) this.firstProvider.get(), new CachingProvider(new ProviderAdapter(this.callbackHolder)), (AssetPackService) this.secondProvider.get());
    }
}
