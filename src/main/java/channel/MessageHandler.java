package channel;

/** Handles one message of the host channel and answers it through reply. */
public interface MessageHandler {
    /**
     * Answer each message once through reply, as ReplyCallback describes.
     */
    void dispatch(Object message, messaging.ReplyCallback reply);
}
