/*
 * A checked exception adding nothing to Exception; MetricsListener keeps one as pendingError.
 */
package media;

public final class PlaybackError extends Exception {
}
