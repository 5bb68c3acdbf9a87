package audio;

/** Callbacks of one output track of the sink. */
public final class TrackCallback {
    public AudioSink sink;
    /**
     * Per-track, so several callbacks can point at one sink.
     */
    public OutputTrack track;
}
