/*
 * Creates a new ContextService on every get(), taking the Context from a ContextProvider and the
 * other three arguments from the remaining providers.
 */
package app.galtelio;

import android.content.Context;

import internal.InstanceProvider;
import internal.Provider;

public final class ContextServiceProvider implements InstanceProvider {

    public final Provider contextProvider;
    public final Provider clientProvider;
    public final Provider cacheProvider;
    public final Provider configProvider;

    public ContextServiceProvider(ContextProvider contextProvider, InstanceProvider clientProvider, InstanceProvider cacheProvider, InstanceProvider configProvider) {
        this.contextProvider = contextProvider;
        this.clientProvider = clientProvider;
        this.cacheProvider = cacheProvider;
        this.configProvider = configProvider;
    }

    @Override // InstanceProvider
    public final Object get() {
        // The field is typed as Provider but cast back to ContextProvider here; the constructor's
        // parameter type keeps this cast from failing.
        Context context = ((ContextProvider) this.contextProvider).getContext();
        // clientProvider must yield an AssetPackStorage, cacheProvider a PackCoordinator and
        // configProvider a PackMonitor, or these casts throw ClassCastException.
        return new ContextService(context, (AssetPackStorage) this.clientProvider.get(), (PackCoordinator) this.cacheProvider.get(), (PackMonitor) this.configProvider.get());
    }
}
