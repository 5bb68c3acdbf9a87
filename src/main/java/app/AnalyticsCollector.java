package app;

import android.os.SystemClock;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Sends analytics events to its listeners and keeps the last time of each event id. */
public final class AnalyticsCollector {
    public final util.ListenerSet listeners = new util.ListenerSet();
    public final Map<Integer, EventTime> lastEventTimes = new ConcurrentHashMap<>();

    public EventTime currentEventTime() {
        return new EventTime(SystemClock.elapsedRealtime());
    }

    public void sendEvent(EventTime eventTime, int eventId, util.ListenerEvent event) {
        // Stored before the listeners are called, so a listener reading lastEventTimes sees this
        // event; each id keeps only its latest time.
        lastEventTimes.put(eventId, eventTime);
        listeners.sendEvent(eventId, event);
    }
}
