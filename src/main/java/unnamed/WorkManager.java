/*
 * Abstract entry point for scheduling work. Its static methods delegate to DefaultWorkManager, and
 * subclasses supply cancellation and list enqueueing.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.Collections;
import java.util.List;

@SuppressLint({"AddedAbstractMethod"})
public abstract class WorkManager {
    public abstract WorkOperation cancelUniqueWork(String uniqueWorkName);

    public abstract WorkOperation enqueue(List<? extends WorkTask> list);

    public static WorkManager getInstance(Context context) {
        return DefaultWorkManager.getInstance(context);
    }

    public static void initialize(Context context, androidx.work.Configuration configuration) {
        DefaultWorkManager.initialize(context, configuration);
    }

    // Wraps the single task in a one-element list and uses the list form, so subclasses implement
    // only one enqueue.
    public final WorkOperation enqueue(WorkTask work) {
        return enqueue(Collections.singletonList(work));
    }
}
