package app;

import androidx.work.impl.workers.ConstraintTrackingWorker;

/** Runnable whose behaviour is chosen by kind, over two objects. */
public final class PairedTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public PairedTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        // Every kind takes the default branch.
        switch (kind) {
            // Kind 20: the delegate's finished value becomes the worker's result, or a retry when
            // the constraints went unmet meanwhile.
            default: {
                ConstraintTrackingWorker worker = (ConstraintTrackingWorker) first;
                // The check and the set run under worker.lock, so code that changes
                // areConstraintsUnmet under the same lock cannot slip between them.
                synchronized (worker.lock) {
                    worker.future.set(worker.areConstraintsUnmet ? new tasks.RetryResult() : ((futures.PendingResult) second).value);
                }
            }
        }
    }
}
