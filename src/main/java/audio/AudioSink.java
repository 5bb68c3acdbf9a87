package audio;

import java.util.concurrent.atomic.AtomicInteger;

/** The audio output's state that its track callbacks read and update. */
public final class AudioSink {
    /**
     * Static, so the count is shared by every sink in the process, not kept per instance.
     */
    public static final AtomicInteger pendingReleaseCount = new AtomicInteger();

    public common.SinkListener listener;
    public TrackCallback currentTrack;
    public AudioConfig configuration;
    public OutputTrack outputTrack;
    public long lastFeedElapsedMs;
    public long pendingDurationUs;
    public boolean wakeupEnabled;
    public boolean endReached;
}
