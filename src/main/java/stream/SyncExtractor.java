/*
 * An Extractor that adds no members beyond the empty interface.
 */
package stream;

public final class SyncExtractor implements extractor.Extractor {
}
