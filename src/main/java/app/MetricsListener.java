/*
 * Mutable playback metrics; MetricsUpdater adds the dropped and played frame counts to its totals,
 * then zeroes them here.
 */
package app;

public final class MetricsListener {
    public media.PlaybackError pendingError;
    public int droppedFrames;
    public int playedFrames;
    public int ioErrorType;
    public int discontinuityReason;
    public boolean seeking;
    public PendingFormat pendingVideoFormat;
}
