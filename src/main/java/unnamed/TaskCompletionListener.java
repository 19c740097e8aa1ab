/*
 * Callback handed a Task through onComplete.
 */
package unnamed;

public interface TaskCompletionListener<TResult> {
   void onComplete(Task<TResult> task);
}
