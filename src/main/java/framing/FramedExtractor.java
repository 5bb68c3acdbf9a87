/*
 * An Extractor implementation that declares no members of its own.
 */
package framing;

public final class FramedExtractor implements extractor.Extractor {
}
