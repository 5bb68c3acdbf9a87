package video;

import android.view.Choreographer;

/** Keeps the frame time of the vsync it is called on. */
public final class VsyncCallback implements Choreographer.VsyncCallback {
    public Choreographer choreographer;
    public volatile long frameTimeNanos;

    @Override
    public void onVsync(Choreographer.FrameData data) {
        // Volatile write, because onVsync runs on the Choreographer's thread while readers may run
        // elsewhere.
        frameTimeNanos = data.getFrameTimeNanos();
    }
}
