/*
 * Audio renderer carrying its event dispatcher, its wakeup listener and a position-reset flag.
 */
package audio;

public final class AudioRenderer extends player.BaseRenderer {
    public AudioEvents eventDispatcher;
    public player.WakeupListener wakeupListener;
    public boolean positionReset;
}
