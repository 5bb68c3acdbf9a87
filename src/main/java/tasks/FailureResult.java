/*
 * An empty result type with no fields or methods of its own.
 */
package tasks;

public final class FailureResult {
}
