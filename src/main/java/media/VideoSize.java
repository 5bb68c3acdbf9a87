/*
 * Mutable width and height, passed to PlayerListener.onVideoSize.
 */
package media;

public final class VideoSize {
    public int width;
    public int height;
}
