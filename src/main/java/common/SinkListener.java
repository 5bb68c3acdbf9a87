/*
 * Holds a mutable reference to one BaseRenderer, assigned after construction.
 */
package common;

public final class SinkListener {
    public player.BaseRenderer renderer;
}
