/*
 * ReadyCallback implementation whose onReady does nothing.
 */
package com.gardanor.cmrg.carquiz;

import callbacks.ReadyCallback;

public final class EmptyCallback implements ReadyCallback {
   @Override
   public final void onReady() {
   }
}
