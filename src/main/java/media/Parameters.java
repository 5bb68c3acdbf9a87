/*
 * An empty type with no members, passed to PlayerListener.onParameters.
 */
package media;

public final class Parameters {
}
