/*
 * Holds a sample rate and a sample count, both mutable fields.
 */
package extractor;

public final class SampleTiming {
    public int sampleRate;
    public long sampleCount;
}
