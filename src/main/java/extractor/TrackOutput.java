package extractor;

/** The extractor's caller implements this to receive samples. */
public interface TrackOutput {
    /**
     * CaptionUtil passes one array to every output, so data must not be changed in place.
     */
    void sample(long timeUs, byte[] data);
}
