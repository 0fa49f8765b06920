/*
 * Hands every dispatched block to its own TaskScheduler as blocking work and ignores the context
 * it is passed.
 */
package app.dispatch;

import context.ExecutionContext;
import coroutines.ExecutorTaskDispatcher;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

public class SchedulerDispatcher extends ExecutorTaskDispatcher {
   public final TaskScheduler scheduler;

   /**
    * Each instance builds a separate scheduler from the given pool sizes, keep-alive time and
    * name.
    */
   public SchedulerDispatcher(int corePoolSize, int maxPoolSize, long keepAliveTime, String name) {
      this.scheduler = new TaskScheduler(corePoolSize, maxPoolSize, keepAliveTime, name);
   }

   @Override
   public final void dispatch(ExecutionContext context, Runnable block) {
      AtomicLongFieldUpdater stateUpdater = TaskScheduler.controlStateUpdater;
      TaskContextImpl taskContext = SchedulerConstants.BLOCKING_CONTEXT;
      this.scheduler.dispatch(block, taskContext, false);
   }
}
