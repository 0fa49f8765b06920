/*
 * Application subclass holding three flags that start false; markLoaded and markShown only set
 * theirs to true, and getLoaded reads loaded.
 */
package com.gardanor.cmrg.carquiz;

import android.app.Application;

public class isLoaded extends Application {

    public boolean loaded;
    public boolean ready;
    public boolean shown;

    public isLoaded() {
        loaded = false;
        ready = false;
        shown = false;
    }

    public final boolean getLoaded() {
        return loaded;
    }

    public final void markLoaded() {
        loaded = true;
    }

    public final void markShown() {
        shown = true;
    }

}
