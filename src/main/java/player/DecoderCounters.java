/*
 * Counts of dropped and rendered buffers, held as mutable ints.
 */
package player;

public final class DecoderCounters {
    public int droppedBuffers;
    public int renderedBuffers;
}
