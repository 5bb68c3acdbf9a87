package coroutines;

import java.util.concurrent.Executor;

/** Runs work on the executor it is made with. */
public final class Dispatcher {
    /**
     * Ordering and thread come from this executor alone; Dispatcher adds no queueing.
     */
    public final Executor executor;

    public Dispatcher(Executor executor) {
        this.executor = executor;
    }
}
