/*
 * Keeps the listener that a frame processor notifies when frames can be processed.
 */
package video;

public final class FrameProcessor {
    public FrameListener listener;
}
