// Stand-in for androidx.work's worker parameters: the work's id (a), input (b), background
// executor (c) and worker factory (e).
package androidx.work;

import java.util.UUID;
import java.util.concurrent.Executor;

public final class WorkerParameters {
    public UUID a;
    public Data b;
    public Executor c;
    public WorkerFactory e;
}
