/*
 * Supplies the Context held by a ContextHolder, passing it through d0.h_2.a before returning it;
 * a() and getContext() give the same result.
 */
package app.galtelio;

import android.content.Context;

public final class ContextProvider implements b8.m_2 {
    public final ContextHolder contextHolder;

    public ContextProvider(ContextHolder contextHolder) {
        this.contextHolder = contextHolder;
    }

    @Override
    public final Object a() {
        return getContext();
    }

    public final Context getContext() {
        Context context = this.contextHolder.context;
        d0.h_2.a(context);
        return context;
    }
}
