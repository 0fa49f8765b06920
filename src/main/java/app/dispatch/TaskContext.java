package app.dispatch;

/**
 * The context a scheduler task runs in: its mode (1 is blocking) and what follows each task.
 */
public interface TaskContext {
   void afterTask();

   int getMode();
}
