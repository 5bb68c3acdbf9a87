/*
 * A checked exception that MessageTarget.handle may throw.
 */
package player;

public final class PlaybackFailure extends Exception {
}
