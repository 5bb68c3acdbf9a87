/*
 * An empty type with no fields, constructors or methods of its own.
 */
package loader;

public final class LoadInfo {
}
