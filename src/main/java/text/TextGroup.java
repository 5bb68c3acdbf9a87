/*
 * An empty type with no members, passed to PlayerListener.onTextGroup.
 */
package text;

public final class TextGroup {
}
