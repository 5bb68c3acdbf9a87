/*
 * Runnable that calls the AudioListener of its AudioEvents: kind 0 passes payload as a ReleaseInfo
 * to onReleased, and any other kind passes the three underrun values to onUnderrun.
 */
package audio;

/** Tells the events' listener of a release (kind 0) or of an underrun (kind 1). */
public final class AudioEventTask implements Runnable {
    public final AudioEvents events;
    public final int kind;
    public Object payload;
    public int bufferSize;
    public long bufferSizeMs;
    public long elapsedSinceLastFeedMs;

    /**
     * With any kind but 0, the task reports an underrun whose three values are all zero, because
     * this constructor leaves them unset.
     */
    public AudioEventTask(AudioEvents events, Object payload, int kind) {
        this.events = events;
        this.payload = payload;
        this.kind = kind;
    }

    /**
     * Always builds an underrun task of kind 1, so payload stays null.
     */
    public AudioEventTask(AudioEvents events, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
        this.events = events;
        this.kind = 1;
        this.bufferSize = bufferSize;
        this.bufferSizeMs = bufferSizeMs;
        this.elapsedSinceLastFeedMs = elapsedSinceLastFeedMs;
    }

    @Override
    public void run() {
        switch (kind) {
            // A non-null payload that is not a ReleaseInfo makes this cast throw
            // ClassCastException.
            case 0: events.listener.onReleased((ReleaseInfo) payload); return;
            default: events.listener.onUnderrun(bufferSize, bufferSizeMs, elapsedSinceLastFeedMs);
        }
    }
}
