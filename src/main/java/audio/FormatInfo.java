/*
 * Mutable holder of a buffer size for an audio format.
 */
package audio;

public final class FormatInfo {
    public int bufferSize;
}
