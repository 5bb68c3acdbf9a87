package bandwidth;

/** The meter's caller implements this to hear of each bandwidth sample. */
public interface SampleListener {
    /**
     * Called from notifySample only while it is the meter's listener.
     */
    void onSample(int elapsedMs, long bytes, long bitrate);
}
