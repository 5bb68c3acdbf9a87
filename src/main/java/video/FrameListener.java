package video;

/** The processor's caller implements this to hear that frames can be processed. */
public interface FrameListener {
    /**
     * Takes no arguments, so the listener must itself know which processor is ready.
     */
    void notifyReady();
}
