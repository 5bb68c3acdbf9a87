/*
 * Receives a payload's bytes together with a timestamp in microseconds.
 */
package container;

public interface PayloadConsumer {
    void drain(long timeUs, util.ParsableBytes data);
}
