package futures;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** A result that is null until done; its listeners run on their executors once it is set. */
public class PendingResult {
    public volatile Object value;
    protected final List<Runnable> listeners = new ArrayList<>();

    public void addListener(Runnable listener, Executor executor) {
        synchronized (this) {
            // Same lock as SettableResult.set, so no listener is both missed by set and left
            // queued.
            if (value == null) {
                listeners.add(() -> executor.execute(listener));
                return;
            }
        }
        executor.execute(listener);
    }
}
