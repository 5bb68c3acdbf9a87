// Stand-in for androidx.lifecycle's registry: keeps the event that its owner last went through.
package androidx.lifecycle;

public final class LifecycleRegistry {
    public Lifecycle.Event event;

    /**
     * Only stores the event and notifies no observers, unlike androidx.
     */
    public void handleLifecycleEvent(Lifecycle.Event event) {
        this.event = event;
    }
}
