// Stand-in for androidx.work's constraint tracking worker, which runs a delegate worker while its
// constraints are met (RunnableTask kind 12): context (k), parameters (l, o), lock (p), whether the
// constraints went unmet (q), result (r) and delegate (s).
package androidx.work.impl.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

public class ConstraintTrackingWorker implements constraints.ConstraintsListener {
    public final Context k;
    public final WorkerParameters l;
    public final WorkerParameters o;
    public final Object p = new Object();
    public boolean q;
    public final futures.SettableResult r = new futures.SettableResult();
    public tasks.ListenableTask s;

    public ConstraintTrackingWorker(Context context, WorkerParameters parameters) {
        k = context;
        l = parameters;
        o = parameters;
    }

    @Override
    public void onConstraintsChanged(common.WorkSpec spec, boolean met) {
        if (!met) {
            synchronized (p) {
                q = true;
            }
        }
    }
}
