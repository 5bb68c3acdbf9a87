// Stand-in for androidx.work's coroutine worker: its result and the job doing its work.
package androidx.work;

/**
 * Concrete with a no-argument constructor, unlike androidx's abstract (Context, WorkerParameters)
 * class.
 */
public class CoroutineWorker {
    public final futures.SettableResult future = new futures.SettableResult();
    public final coroutines.Job job = new coroutines.Job();
}
