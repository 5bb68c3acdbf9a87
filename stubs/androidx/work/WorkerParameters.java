// Stand-in for androidx.work's worker parameters: the work's id, input, background executor and
// worker factory.
package androidx.work;

import java.util.UUID;
import java.util.concurrent.Executor;

public final class WorkerParameters {
    public UUID id;
    public Data inputData;
    public Executor backgroundExecutor;
    public WorkerFactory workerFactory;
}
