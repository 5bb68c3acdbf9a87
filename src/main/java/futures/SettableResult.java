package futures;

import java.util.ArrayList;
import java.util.List;

public final class SettableResult extends PendingResult {
    /** Sets the value unless one is set already, then runs the listeners. */
    public boolean set(Object value) {
        List<Runnable> ready;
        synchronized (this) {
            if (this.value != null) {
                return false;
            }
            this.value = value;
            ready = new ArrayList<>(listeners);
            listeners.clear();
        }
        // Run after releasing the lock, so slow listeners do not block addListener or set on other
        // threads.
        for (Runnable listener : ready) {
            listener.run();
        }
        return true;
    }
}
