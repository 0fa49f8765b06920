/*
 * Groups static helpers: checks on pack state codes, mapping a primitive class to its boxed type,
 * and obtaining a reusable or new wc.l_2 for a continuation. As a w7.x1_2 it also returns
 * zzoj.zza() after touching w7.e0_2.
 */
package app.galtelio;

import com.google.android.gms.internal.measurement.zzoj;

import java.util.List;

public final class AssetPackUtil implements w7.x1_2 {
    /**
     * Returns true for exactly the codes 2, 7 and 3; every other code, including negatives, gives
     * false.
     */
    public static boolean isRetryableState(int state) {
        if (state == 2 || state == 7 || state == 3) {
            return true;
        }
        return false;
    }

    /**
     * The rules are checked in order: after 5 only 5 may follow, after 6 only 6 or 5, after 4 only
     * 4, after 3 anything but 2, 7, 1 or 8, and after 2 anything but 1 or 8; any other current
     * code accepts any next. For example (6, 5) gives false and (3, 2) gives true.
     */
    public static boolean isInvalidTransition(int current, int next) {
        if (current == 5) {
            if (next != 5) {
                return true;
            }
            current = 5;
        }
        if (current == 6) {
            if (next != 6 && next != 5) {
                return true;
            }
            current = 6;
        }
        if (current == 4 && next != 4) {
            return true;
        }
        if (current == 3 && (next == 2 || next == 7 || next == 1 || next == 8)) {
            return true;
        }
        if (current == 2 && (next == 1 || next == 8)) {
            return true;
        }
        return false;
    }

    /**
     * A non-primitive class is returned as is. Primitives are matched by name, so int yields
     * Integer and void yields Void.
     */
    public static final Class toWrapperClass(sc.b_2 kClass) {
        oc.i_2.e(kClass, "<this>");
        Class clazz = ((oc.c_2) kClass).a();
        if (!clazz.isPrimitive()) return clazz;
        switch (clazz.getName()) {
            case "boolean": return Boolean.class;
            case "byte":    return Byte.class;
            case "char":    return Character.class;
            case "short":   return Short.class;
            case "int":     return Integer.class;
            case "float":   return Float.class;
            case "long":    return Long.class;
            case "double":  return Double.class;
            case "void":    return Void.class;
        }
        return clazz;
    }

    public static final wc.l_2 claimContinuation(ec.d_2 continuation) {
        // A continuation that is not a bd.i_2 gets a fresh wc.l_2 built with 1.
        if (!(continuation instanceof bd.i_2)) return new wc.l_2<>(1, continuation);
        bd.i_2 dispatched = (bd.i_2) continuation;
        wc.l_2 claimedContinuation;
        // The loop ends in one of three ways: an empty slot is set to CLAIMED and a new instance
        // is made, a stored wc.l_2 is swapped for CLAIMED and reused, or an unexpected value
        // throws. CLAIMED or a Throwable already in the slot makes the loop read again.
        do {
            // Potention concurrent changes of Inactive -> Claimed
            // Only one thread is eventually successful to claim it
            Object obj = bd.i_2.n.get(dispatched);
            bd.y_2 claimedMarker = PackScanFailureListener.CLAIMED;
            if (obj == null) {
                bd.i_2.n.set(dispatched, claimedMarker);
                claimedContinuation = null;
                break;
            }
            if (obj instanceof wc.l_2) {
                boolean moved;
                while (true) {
                    if (bd.i_2.n.compareAndSet(dispatched, obj, claimedMarker)) {
                        moved = true;
                        break;
                    }
                    // If the slot has changed since it was read, the outer loop rereads it instead
                    // of retrying the swap.
                    if (bd.i_2.n.get(dispatched) != obj) {
                        moved = false;
                        break;
                    }
                }
                if (moved) {
                    claimedContinuation = (wc.l_2) obj;
                    break;
                }
            } else if (obj != claimedMarker && !(obj instanceof Throwable)) {
                throw new IllegalStateException(("Inconsistent state " + obj).toString());
            }
        } while (true);
        if (claimedContinuation != null) {
            // A claimed continuation is reused only when its state can be reset
            Object state = wc.l_2.m.get(claimedContinuation);
            // When the state is a wc.t_2 with non-null d, o() is called on the claimed instance
            // and a new one is returned. Otherwise two fields are reset and the claimed instance
            // itself is returned.
            if (state instanceof wc.t_2 && ((wc.t_2) state).d != null) {
                claimedContinuation.o();
            } else {
                wc.l_2.f.set(claimedContinuation, 536870911);
                wc.l_2.m.set(claimedContinuation, wc.b_2.a);
                return claimedContinuation;
            }
        }
        return new wc.l_2<>(2, continuation);
    }

    @Override
    public Object zza() {
        // Reading the field initializes its class
        List ignored = w7.e0_2.a;
        return zzoj.zza();
    }
}
