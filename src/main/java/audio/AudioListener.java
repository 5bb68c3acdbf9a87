package audio;

/** The player's caller implements this to hear of audio events. */
public interface AudioListener {
    /**
     * Called for AudioEventTask kind 0, with the task's payload as info.
     */
    void onReleased(ReleaseInfo info);

    void onUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);
}
