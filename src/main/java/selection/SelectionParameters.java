/*
 * An empty type that each TrackInfo holds as its parameters.
 */
package selection;

public final class SelectionParameters {
}
