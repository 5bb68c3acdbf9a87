/*
 * An Extractor implementation with no members of its own, like the interface.
 */
package chunks;

public final class ChunkExtractor implements extractor.Extractor {
}
