package messaging;

/** The host's side of a channel call: receives the one reply to its message. */
public interface ReplyCallback {
    void reply(Object reply);
}
