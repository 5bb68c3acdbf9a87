package sync;

/** Counts down to zero (RunnableTask kind 8), then finishes. */
public final class Countdown {
    public final Object lock = new Object();
    public boolean stopped;
    public boolean finished;
    public long count;
    public Throwable failure;

    public void finish() {
        synchronized (lock) {
            finished = true;
            // notifyAll, so every thread waiting on lock sees finished.
            lock.notifyAll();
        }
    }
}
