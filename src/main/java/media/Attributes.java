/*
 * An empty type with no members, passed to PlayerListener.onAttributes.
 */
package media;

public final class Attributes {
}
