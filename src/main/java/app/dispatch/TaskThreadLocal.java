/*
 * A SharedQueue of scheduler tasks that declares nothing of its own.
 */
package app.dispatch;

import support.SharedQueue;

public final class TaskThreadLocal extends SharedQueue<SchedulerTask> {
}
