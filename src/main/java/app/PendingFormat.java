/*
 * Immutable triple of a media format, an int reason and a session id, all fixed at construction.
 */
package app;

public final class PendingFormat {
    public final media.Format format;
    public final int reason;
    public final String sessionId;

    public PendingFormat(media.Format format, int reason, String sessionId) {
        this.format = format;
        this.reason = reason;
        this.sessionId = sessionId;
    }
}
