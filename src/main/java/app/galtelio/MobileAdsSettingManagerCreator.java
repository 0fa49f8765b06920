/*
 * Holds a shared instance that implements two supplier-style interfaces. One zza overload returns
 * zzpn.zzg(), and the other turns an IBinder into a MobileAdsSettingManagerCreatorProxy.
 */
package app.galtelio;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.ads.zzbzq;
import com.google.android.gms.internal.measurement.zzpn;

import shared.MobileAdsSettingManagerCreatorProxy;
import suppliers.ValueSupplier;

public final class MobileAdsSettingManagerCreator implements zzbzq, ValueSupplier {
    public static final MobileAdsSettingManagerCreator INSTANCE = new MobileAdsSettingManagerCreator();
    public static ServiceComponent settingManager;

    @Override
    public Object zza() {
        return zzpn.zzg();
    }

    @Override
    public Object zza(Object binder) {
        MobileAdsSettingManagerCreatorProxy proxy;
        // A null binder yields null. Otherwise queryLocalInterface returns an in-process object
        // registered for the descriptor; that object is reused if it is already a proxy, and in
        // any other case a new proxy wraps the binder.
        if (binder == null) {
            proxy = null;
        } else {
            IInterface localInterface = ((IBinder) binder)
                    .queryLocalInterface("com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator");
            proxy = localInterface instanceof MobileAdsSettingManagerCreatorProxy
                    ? (MobileAdsSettingManagerCreatorProxy) localInterface
                    : new MobileAdsSettingManagerCreatorProxy((IBinder) binder);
        }
        return proxy;
    }
}
