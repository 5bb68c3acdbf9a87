/*
 * Holds a single mutable reference to media Metadata, null until set.
 */
package player;

public final class PlayerState {
    public media.Metadata metadata;
}
