package extractor;

/**
 * Supplies an array of Extractor instances on each call.
 */
public interface ExtractorFactory {
    Extractor[] createExtractors();
}
