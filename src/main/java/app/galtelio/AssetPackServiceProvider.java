/*
 * Returns zznf.zza() on each zza() call and exposes a shared DEFAULT w7.j0_2 built with 2.
 */
package app.galtelio;

import com.google.android.gms.internal.measurement.zznf;

public final class AssetPackServiceProvider implements w7.x1_2 {
    public static final w7.j0_2 DEFAULT = new w7.j0_2(2);

    @Override
    public Object zza() {
        return zznf.zza();
    }
}
