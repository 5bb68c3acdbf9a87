package util;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The listeners that events are sent to; once released, nothing more is delivered. */
public final class ListenerSet {
    /**
     * Copy-on-write, so a listener added or removed during sendEvent does not disturb the pass in
     * progress.
     */
    public final List<Object> listeners = new CopyOnWriteArrayList<>();
    public volatile boolean released;

    /**
     * eventFlag is not read here; listeners are called in list order.
     */
    public void sendEvent(int eventFlag, ListenerEvent event) {
        if (released) {
            return;
        }
        for (Object listener : listeners) {
            event.onEvent(listener);
        }
    }

    public void release() {
        released = true;
    }
}
