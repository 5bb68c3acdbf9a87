/*
 * Empty type that AudioEventTask casts its payload to before calling onReleased.
 */
package audio;

public final class ReleaseInfo {
}
