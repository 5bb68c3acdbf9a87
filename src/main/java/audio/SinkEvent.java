/*
 * Carries a single mutable reference to an AudioSink, set after construction.
 */
package audio;

public final class SinkEvent {
    public AudioSink sink;
}
