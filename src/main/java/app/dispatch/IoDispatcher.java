/*
 * Executor and dispatcher whose dispatch and execute both forward to one static dispatcher chosen
 * once at class load, while close always throws. The choice depends on a parallelism value
 * obtained through SystemProps under the kotlinx.coroutines.io.parallelism key. Below the
 * scheduler's maximum, the shared default dispatcher is wrapped in a BoundedDispatcher with that
 * limit. At or above the maximum, the default dispatcher is used as is.
 */
package app.dispatch;

import checks.Parallelism;
import context.EmptyExecutionContext;
import context.ExecutionContext;
import coroutines.ExecutorTaskDispatcher;
import coroutines.TaskDispatcher;
import support.BoundedDispatcher;
import support.Processors;
import support.SystemProps;

import java.util.concurrent.Executor;

public final class IoDispatcher extends ExecutorTaskDispatcher implements Executor {
   public static final IoDispatcher instance = new IoDispatcher();
   public static final TaskDispatcher dispatcher;

   static {
      DefaultDispatcher base = DefaultDispatcher.instance;
      TaskDispatcher selected = base;
      int processors = Processors.available;
      // With 8 processors the value becomes 64, and with 96 it stays 96.
      if(64 >= processors) {
         processors = 64;
      }

      // default parallelism is the larger of 64 and the processor count
      int parallelism = SystemProps.getInt("kotlinx.coroutines.io.parallelism", processors, 0, 0, 12);
      Parallelism.check(parallelism);
      if(parallelism < SchedulerConstants.MAX_PARALLELISM) {
         Parallelism.check(parallelism);
         // At or above the maximum this line is skipped, and selected keeps the plain default
         // dispatcher.
         selected = new BoundedDispatcher(base, parallelism);
      }

      dispatcher = selected;
   }

   @Override
   public final void close() {
      throw new IllegalStateException("Cannot be invoked on Dispatchers.IO".toString());
   }

   @Override
   public final void execute(Runnable block) {
      dispatch(EmptyExecutionContext.instance, block);
   }

   @Override
   public final String toString() {
      return "Dispatchers.IO";
   }

   @Override
   public final void dispatch(ExecutionContext context, Runnable block) {
      dispatcher.dispatch(context, block);
   }
}
