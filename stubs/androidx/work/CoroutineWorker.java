// Stand-in for androidx.work's coroutine worker: its result (p) and the job doing its work (o).
package androidx.work;

public class CoroutineWorker {
    public final futures.SettableResult p = new futures.SettableResult();
    public final coroutines.Job o = new coroutines.Job();
}
