package util;

/** The audio session id; publishedId is the one published on the handler's thread. */
public final class SessionState {
    public int sessionId;
    public HandlerWrapper handler;
    /**
     * Volatile: written on the handler's thread and read from other threads.
     */
    public volatile Integer publishedId;
}
