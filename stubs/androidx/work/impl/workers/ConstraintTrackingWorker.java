// Stand-in for androidx.work's constraint tracking worker, which runs a delegate worker while its
// constraints are met (RunnableTask kind 12): its context, parameters, lock, whether the
// constraints went unmet, result and delegate.
package androidx.work.impl.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

public class ConstraintTrackingWorker implements constraints.ConstraintsListener {
    public final Context appContext;
    public final WorkerParameters workerParams;
    public final Object lock = new Object();
    public boolean areConstraintsUnmet;
    public final futures.SettableResult future = new futures.SettableResult();
    public tasks.ListenableTask delegate;

    public ConstraintTrackingWorker(Context context, WorkerParameters parameters) {
        appContext = context;
        workerParams = parameters;
    }

    @Override
    public void onConstraintsChanged(common.WorkSpec spec, boolean met) {
        if (!met) {
            synchronized (lock) {
                areConstraintsUnmet = true;
            }
        }
    }
}
