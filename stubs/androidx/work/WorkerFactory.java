// Stand-in for androidx.work's worker factory: makes a worker class through its
// (Context, WorkerParameters) constructor.
package androidx.work;

import android.content.Context;

import tasks.ListenableTask;

/**
 * Concrete here, unlike androidx, where createWorker is abstract.
 */
public class WorkerFactory {
    /** The worker, or null when the class can't be made. */
    public ListenableTask createWorker(Context context, String className, WorkerParameters parameters) {
        try {
            return Class.forName(className).asSubclass(ListenableTask.class)
                    .getConstructor(Context.class, WorkerParameters.class).newInstance(context, parameters);
        } catch (ReflectiveOperationException | ClassCastException e) {
            return null;
        }
    }
}
