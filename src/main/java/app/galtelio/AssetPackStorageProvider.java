/*
 * Creates a new CacheCleaner on each a() call from the application context and the StateRecords
 * produced by the injected provider.
 */
package app.galtelio;

import android.content.Context;

public final class AssetPackStorageProvider implements b8.m_2 {
    public final b8.o_2 stateRecordsProvider;
    public final b8.o_2 provider;

    public AssetPackStorageProvider(ContextProvider provider, b8.m_2 stateRecordsProvider) {
        this.provider = provider;
        this.stateRecordsProvider = stateRecordsProvider;
    }

    @Override
    public final Object a() {
        // The cast holds because the constructor accepts only a ContextProvider for this field.
        Context context = ((ContextProvider) this.provider).getContext();
        return new CacheCleaner(context, (StateRecords) this.stateRecordsProvider.a());
    }
}
