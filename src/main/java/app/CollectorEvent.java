package app;

/**
 * Collector events of kind 24 (player released, id 1028) and kind 16 (id 1034); like
 * EventConsumer's kinds 0 to 17, the metrics listeners keep nothing for either.
 */
public final class CollectorEvent implements util.ListenerEvent {
    public final int kind;

    public CollectorEvent(int kind) {
        this.kind = kind;
    }

    /**
     * Calls nothing on the listener for either kind, and never reads kind.
     */
    @Override
    public void onEvent(Object listener) {
    }
}
