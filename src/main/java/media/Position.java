/*
 * An empty type with no fields or methods of its own.
 */
package media;

public final class Position {
}
