/*
 * Posts runnables to its Android Handler; post returns false when the handler's looper is exiting.
 */
package util;

import android.os.Handler;

public final class HandlerWrapper {
    public Handler handler;

    public boolean post(Runnable runnable) {
        return handler.post(runnable);
    }
}
