/*
 * Immutable pair of a Work item and the Runnable kept alongside it as its cleanup.
 */
package unnamed;

public final class ScheduledTask {
   public final Work task;
   public final Runnable cleanup;

   public ScheduledTask(Work task, Runnable cleanup) {
      this.task = task;
      this.cleanup = cleanup;
   }

   public final Work getTask() {
      return this.task;
   }

   public final Runnable getCleanup() {
      return this.cleanup;
   }
}
