package player;

/** A message for its target; markProcessed wakes the threads that wait for its delivery. */
public final class PlayerMessage {
    public MessageTarget target;
    public int type;
    public Object payload;
    public boolean delivered;
    public boolean processed;

    public synchronized void markProcessed(boolean delivered) {
        this.delivered |= delivered;
        processed = true;
        // Wakes every waiter; each must recheck processed in a loop, as wait can return
        // spuriously.
        notifyAll();
    }
}
