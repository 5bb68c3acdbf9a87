/*
 * Carries one mutable PlayerState reference, null until assigned.
 */
package player;

public final class MetadataUpdate {
    public PlayerState state;
}
