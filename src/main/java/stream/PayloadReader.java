/*
 * Holds a mutable array of TrackOutput instances, null until set.
 */
package stream;

public final class PayloadReader {
    public extractor.TrackOutput[] outputs;
}
