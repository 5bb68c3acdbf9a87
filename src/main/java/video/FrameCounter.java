/*
 * Holds a mutable count of pending video frames.
 */
package video;

public final class FrameCounter {
    public int pendingFrames;
}
