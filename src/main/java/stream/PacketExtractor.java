/*
 * An Extractor implementation that declares no fields or methods.
 */
package stream;

public final class PacketExtractor implements extractor.Extractor {
}
