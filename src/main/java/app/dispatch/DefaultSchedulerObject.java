/*
 * Single shared instance of a SchedulerBase that adds no members of its own.
 */
package app.dispatch;

public final class DefaultSchedulerObject extends SchedulerBase {
   public static final DefaultSchedulerObject instance = new DefaultSchedulerObject();
}
