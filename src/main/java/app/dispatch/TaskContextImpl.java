/*
 * Task context holding a fixed mode; afterTask does nothing, so finishing a task needs no
 * bookkeeping.
 */
package app.dispatch;

public final class TaskContextImpl implements TaskContext {
   public final int mode;

   public TaskContextImpl(int mode) {
      this.mode = mode;
   }

   @Override
   public final void afterTask() {
   }

   @Override
   public final int getMode() {
      return this.mode;
   }
}
