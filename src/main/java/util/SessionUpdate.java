package util;

/** Publishes a session id on the state's handler thread; kind 0 is the only kind. */
public final class SessionUpdate implements Runnable {
    public final SessionState state;
    public final Integer id;

    /**
     * kind is not stored; id may be null.
     */
    public SessionUpdate(SessionState state, Integer id, int kind) {
        this.state = state;
        this.id = id;
    }

    @Override
    public void run() {
        // The volatile write makes the id visible to readers on other threads.
        state.publishedId = id;
    }
}
