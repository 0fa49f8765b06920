/*
 * Chooses which AssetPackBridge to supply. If the app's manifest meta-data holds a
 * local_testing_dir entry, the testing factory's result is used; otherwise the default factory's
 * result is used. Both factories are wrapped in b8.l_2 around b8.n, and only the chosen one is
 * asked for a value.
 */
package app.galtelio;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

public final class LocalTestingProvider implements b8.m_2 {
    public final b8.o_2 contextFactory;
    public final b8.o_2 defaultFactory;
    public final b8.o_2 testingFactory;

    public LocalTestingProvider(ContextProvider contextProvider, b8.m_2 defaultProvider, b8.m_2 testingProvider) {
        this.contextFactory = contextProvider;
        this.defaultFactory = defaultProvider;
        this.testingFactory = testingProvider;
    }

    @Override
    public final Object a() {
        String testingDir;
        Context context = ((ContextProvider) this.contextFactory).getContext();
        b8.l_2 default_provider = new b8.l_2(new b8.n(this.defaultFactory));
        b8.l_2 test_provider = new b8.l_2(new b8.n(this.testingFactory));
        // Missing meta-data or an unknown package name both leave testingDir null, which selects
        // the default.
        try {
            BaseBundle bundle = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (bundle == null) {
                testingDir = null;
            } else {
                testingDir = bundle.getString("local_testing_dir");
            }
        } catch (PackageManager.NameNotFoundException unused) {
            testingDir = null;
        }

        // Only the presence of the entry matters; its value is not used. The result is cast to
        // AssetPackBridge and passed through d0.h_2.a.
        AssetPackBridge provider_result = (AssetPackBridge) (testingDir == null ? default_provider.a() : test_provider.a());
        d0.h_2.a(provider_result);
        return provider_result;
    }
}
