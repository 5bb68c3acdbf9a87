package impl;

import java.util.concurrent.Executors;

/** Runs the runtime's work in order on one background thread. */
public final class TaskExecutor {
    /**
     * A SerialExecutor over one thread: tasks run in submission order, never two at once.
     */
    public final coroutines.Dispatcher dispatcher =
            new coroutines.Dispatcher(new serial.SerialExecutor(Executors.newSingleThreadExecutor()));
}
