/*
 * Holds an output configuration's frame size and its format info, both mutable.
 */
package audio;

public final class AudioConfig {
    public int frameSize;
    public FormatInfo format;
}
