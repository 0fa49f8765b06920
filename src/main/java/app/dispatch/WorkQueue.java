/*
 * Fixed ring of 128 task slots: offer adds tasks, poll takes them in order, and trySteal empties
 * one chosen slot in place. Both indices only grow and are masked with 127 to pick a slot. A
 * separate counter tracks how many blocking tasks (context mode 1) are in the buffer. poll later
 * skips any slot that trySteal has already emptied.
 */
package app.dispatch;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class WorkQueue {
   public static final AtomicReferenceFieldUpdater lastScheduledTaskUpdater = AtomicReferenceFieldUpdater.newUpdater(WorkQueue.class, Object.class, "lastScheduledTask");
   public static final AtomicIntegerFieldUpdater producerIndexUpdater = AtomicIntegerFieldUpdater.newUpdater(WorkQueue.class, "producerIndex");
   public static final AtomicIntegerFieldUpdater consumerIndexUpdater = AtomicIntegerFieldUpdater.newUpdater(WorkQueue.class, "consumerIndex");
   public static final AtomicIntegerFieldUpdater blockingTasksInBufferUpdater = AtomicIntegerFieldUpdater.newUpdater(WorkQueue.class, "blockingTasksInBuffer");
   private volatile int blockingTasksInBuffer;
   public final AtomicReferenceArray<SchedulerTask> buffer = new AtomicReferenceArray<>(128);
   private volatile int consumerIndex;
   private volatile Object lastScheduledTask;
   private volatile int producerIndex;

   public final SchedulerTask offer(SchedulerTask task) {
      AtomicIntegerFieldUpdater producer = producerIndexUpdater;
      // buffer is full: the task goes back to the caller
      if(producer.get(this) - consumerIndexUpdater.get(this) == 127) {
         // This is reached when 127 indices are outstanding, for example producer 200 and consumer
         // 73, so at most 127 offered tasks wait at once.
         return task;
      } else {
         boolean blocking;
         if(task.taskContext.getMode() == 1) {
            blocking = true;
         } else {
            blocking = false;
         }

         if(blocking) {
            blockingTasksInBufferUpdater.incrementAndGet(this);
         }

         // Masking wraps the index around the ring, so producer index 130 maps to slot 2.
         int index = producer.get(this) & 127;

         // wait until a consumer has cleared the slot
         while(this.buffer.get(index) != null) {
            Thread.yield();
         }

         // The slot is written before the producer index advances. That index is read and bumped
         // without a compare-and-set, so only one thread at a time may call offer.
         this.buffer.lazySet(index, task);
         producer.incrementAndGet(this);
         return null;
      }
   }

   public final SchedulerTask poll() {
      AtomicIntegerFieldUpdater consumer = consumerIndexUpdater;
      AtomicIntegerFieldUpdater producer = producerIndexUpdater;

      while(true) {
         int consumed = consumer.get(this);
         if(consumed - producer.get(this) == 0) {
            return null;
         }

         int index = consumed & 127;
         // Winning this compare-and-set gives the caller sole claim to index consumed; a losing
         // thread rereads and retries.
         if(consumer.compareAndSet(this, consumed, consumed + 1)) {
            // getAndSet empties the slot so offer can reuse it. A null here means trySteal already
            // took the task, and the loop moves on to the next index.
            SchedulerTask task = this.buffer.getAndSet(index, null);
            if(task != null) {
               boolean blocking;
               if(task.taskContext.getMode() == 1) {
                  blocking = true;
               } else {
                  blocking = false;
               }

               if(blocking) {
                  blockingTasksInBufferUpdater.decrementAndGet(this);
               }

               return task;
            }
         }
      }
   }

   public final SchedulerTask trySteal(int position, boolean onlyBlocking) {
      int index = position & 127;
      AtomicReferenceArray<SchedulerTask> tasks = this.buffer;
      // trySteal looks at only one slot. It returns null when the slot is empty, when the task's
      // blocking mode differs from onlyBlocking, or when another thread takes the slot first.
      SchedulerTask task = tasks.get(index);
      if(task != null) {
         boolean blocking;
         if(task.taskContext.getMode() == 1) {
            blocking = true;
         } else {
            blocking = false;
         }

         if(blocking == onlyBlocking) {
            boolean removed = false;

            // retry while the slot still holds the same task
            do {
               if(tasks.compareAndSet(index, task, null)) {
                  removed = true;
                  break;
               }
            } while(tasks.get(index) == task);

            if(removed) {
               // A match with onlyBlocking true means the task was blocking, so the counter drops;
               // non-blocking tasks were never counted.
               if(onlyBlocking) {
                  blockingTasksInBufferUpdater.decrementAndGet(this);
               }

               return task;
            }

            return null;
         }
      }

      return null;
   }
}
