// Stand-in for Play Billing's BillingClient: answers unpaid; only recordPurchaseForTest makes a purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public final class a_2 {
    /** Owned purchases by product id; only a test's recordPurchaseForTest adds one. */
    private static final Map<String, Purchase> OWNED = new LinkedHashMap<>();

    public final o2.p_2 f = new o2.p_2();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final o2.h_2 listener;
    private boolean ready;

    public a_2(Context context, o2.h_2 listener) {
        this.listener = listener;
    }

    /** For tests only: the user has paid for productId, so queries report it owned and a flow for it completes. */
    public static synchronized void recordPurchaseForTest(String productId) {
        OWNED.put(productId, purchase(productId, UUID.randomUUID().toString(), false));
    }

    /** For tests only: forgets every purchase, as on a fresh account. */
    public static synchronized void clearPurchasesForTest() {
        OWNED.clear();
    }

    private static Purchase purchase(String productId, String token, boolean acknowledged) {
        try {
            return new Purchase(new JSONObject().put("productIds", new JSONArray().put(productId))
                    .put("purchaseToken", token).put("purchaseState", 0).put("acknowledged", acknowledged));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Consumes (removes) or acknowledges the owned purchase with this token; false if none is owned. */
    public boolean settle(String token, boolean consume) {
        synchronized (a_2.class) {
            for (Purchase owned : OWNED.values()) {
                if (owned.a().equals(token)) {
                    String productId = owned.b().get(0);
                    if (consume) OWNED.remove(productId); else OWNED.put(productId, purchase(productId, token, true));
                    return true;
                }
            }
            return false;
        }
    }

    private c_2 result(int code) {
        return ready ? new c_2(code) : f_2.j;
    }

    public void f(o2.c_2 stateListener) {
        main.post(() -> {
            ready = true;
            stateListener.a(new c_2(0));
        });
    }

    public boolean b() {
        return ready;
    }

    public void d(e_2 params, o2.f_2 detailsListener) {
        ArrayList<d_2> details = new ArrayList<>();
        if (ready) {
            for (e_2.b_2 product : params.a) details.add(new d_2(product.a));
        }
        c_2 result = result(0);
        main.post(() -> detailsListener.a(result, details));
    }

    public void e(o2.i_2 params, o2.g_2 purchasesListener) {
        ArrayList<Purchase> owned = new ArrayList<>();
        synchronized (a_2.class) {
            if (ready && "inapp".equals(params.a)) owned.addAll(OWNED.values());
        }
        main.post(() -> purchasesListener.a(owned));
    }

    /** Launches the purchase flow: it completes for a recorded purchase, else the user cancels (code 1). */
    public c_2 c(Activity activity, BillingFlowParams params) {
        if (!ready) return f_2.j;
        ArrayList<Purchase> bought = new ArrayList<>();
        synchronized (a_2.class) {
            for (BillingFlowParams.ProductDetailsParams product : params.a) {
                Purchase owned = OWNED.get(product.a.c);
                if (owned != null) bought.add(owned);
            }
        }
        main.post(() -> listener.j(new c_2(bought.isEmpty() ? 1 : 0), bought.isEmpty() ? null : bought));
        return new c_2(0);
    }

    public void a(o2.a_2 params, o2.b_2 ackListener) {
        // Acknowledging a purchase that is not owned answers ITEM_NOT_OWNED (8).
        c_2 result = ready ? new c_2(settle(params.a, false) ? 0 : 8) : f_2.j;
        main.post(() -> ackListener.a(result));
    }

    /** Runs task off the main thread; onTimeout runs on handler if it has not finished by then. */
    public Future<Object> k(Callable<Object> task, long timeoutMillis, Runnable onTimeout, Handler handler) {
        FutureTask<Object> future = new FutureTask<>(task);
        new Thread(future).start();
        handler.postDelayed(() -> {
            if (!future.isDone() && future.cancel(true)) onTimeout.run();
        }, timeoutMillis);
        return future;
    }

    public Handler g() {
        return main;
    }

    public c_2 i() {
        return result(6);
    }
}
