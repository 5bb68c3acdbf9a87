/*
 * An empty type passed to PlayerListener.onMetadata and held by PlayerState.
 */
package media;

public final class Metadata {
}
