package app.dispatch;

/**
 * A task for the scheduler, with the time it was submitted and the context it runs in.
 */
public abstract class SchedulerTask implements Runnable {
   public long submissionTime;
   public TaskContext taskContext;

   public SchedulerTask(long submissionTime, TaskContext taskContext) {
      this.submissionTime = submissionTime;
      this.taskContext = taskContext;
   }
}
