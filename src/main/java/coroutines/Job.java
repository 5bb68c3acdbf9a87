package coroutines;

import java.util.concurrent.CancellationException;

/** Work that goes on until cancelled; a cancelled job does no more work. */
public final class Job {
    /**
     * Volatile, so a cancel on one thread is seen by the check on the executor's thread.
     */
    public volatile boolean cancelled;

    public void cancel(CancellationException cause) {
        cancelled = true;
    }
}
