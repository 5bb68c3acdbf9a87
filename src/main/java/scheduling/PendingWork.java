package scheduling;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class PendingWork {
    public final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();

    /** Runs the queued tasks in order, emptying the queue. */
    public void flush() {
        // poll takes each task once, so tasks added while flushing also run in this flush.
        for (Runnable task; (task = queue.poll()) != null; ) {
            task.run();
        }
    }
}
