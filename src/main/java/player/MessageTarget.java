package player;

/** The player's caller implements this to receive messages. */
public interface MessageTarget {
    /**
     * May throw PlaybackFailure, a checked exception, for the sender to handle.
     */
    void handle(int type, Object payload) throws PlaybackFailure;
}
