/*
 * Pairs encoded cue bytes with their start time in microseconds; the array is stored as given.
 */
package subtitle;

public final class EncodedCues {
    public final long startTimeUs;
    public final byte[] data;

    public EncodedCues(long startTimeUs, byte[] data) {
        this.startTimeUs = startTimeUs;
        this.data = data;
    }
}
