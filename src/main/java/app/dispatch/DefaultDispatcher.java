package app.dispatch;

import context.ExecutionContext;
import coroutines.TaskDispatcher;

public final class DefaultDispatcher extends TaskDispatcher {
   public static final DefaultDispatcher instance = new DefaultDispatcher();

   @Override
   public final void dispatch(ExecutionContext context, Runnable block) {
      // The passed context is ignored; every task goes to the shared scheduler as blocking work.
      DefaultSchedulers.defaultDispatcher.scheduler.dispatch(block, SchedulerConstants.BLOCKING_CONTEXT, false);
   }
}
