package player;

/** The player's caller implements this to be woken when the renderer can do work. */
public interface WakeupListener {
    void wake();
}
