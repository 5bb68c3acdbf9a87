package app;

/** Moves the frame counts that its listener gathered since the last update into its totals. */
public final class MetricsUpdater {
    public final MetricsListener listener;
    public long droppedFrames;
    public long playedFrames;

    public MetricsUpdater(MetricsListener listener) {
        this.listener = listener;
    }

    public void update() {
        droppedFrames += listener.droppedFrames;
        playedFrames += listener.playedFrames;
        // Zeroed after being added, so the next update adds only frames counted since this one.
        listener.droppedFrames = 0;
        listener.playedFrames = 0;
    }
}
