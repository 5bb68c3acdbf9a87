package audio;

import android.os.Handler;

/** Where audio events go: the listener, on the handler's thread. */
public final class AudioEvents {
    public Handler handler;
    /**
     * AudioEventTask reads this when it runs, so a later change reaches queued tasks.
     */
    public AudioListener listener;
}
