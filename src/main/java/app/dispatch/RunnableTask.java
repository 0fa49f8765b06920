/*
 * Wraps a Runnable as a scheduler task that carries its submission time and task context. run
 * calls afterTask on the context even when the block throws.
 */
package app.dispatch;

public final class RunnableTask extends SchedulerTask {
   public final Runnable block;

   public RunnableTask(Runnable block, long submissionTime, TaskContext taskContext) {
      super(submissionTime, taskContext);
      this.block = block;
   }

   @Override
   public final void run() {
      try {
         this.block.run();
      } finally {
         this.taskContext.afterTask();
      }

   }

   @Override
   public final String toString() {
      Runnable block = this.block;
      // The identity hash in hex tells apart instances of the same Runnable class.
      return "Task[" + block.getClass().getSimpleName() + '@' + Integer.toHexString(System.identityHashCode(block)) + ", " + this.submissionTime + ", " + this.taskContext + ']';
   }
}
