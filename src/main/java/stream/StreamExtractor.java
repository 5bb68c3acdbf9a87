/*
 * An Extractor configured by an int flags value fixed at construction.
 */
package stream;

public final class StreamExtractor implements extractor.Extractor {
    public final int flags;

    public StreamExtractor(int flags) {
        this.flags = flags;
    }
}
