/*
 * One shared Logger compares its level with android.util.Log priorities and drops messages below
 * it.
 */
package tasks;

import android.util.Log;

/** Logs through android.util.Log at or above level. */
public final class Logger {
    private static final Logger INSTANCE = new Logger();

    /**
     * Volatile so that a level change reaches all threads; at the default INFO, debug messages are
     * dropped and error messages logged.
     */
    public volatile int level = Log.INFO;

    public static Logger get() {
        return INSTANCE;
    }

    public void debug(String tag, String message) {
        if (level <= Log.DEBUG) {
            Log.d(tag, message);
        }
    }

    public void error(String tag, String message) {
        if (level <= Log.ERROR) {
            Log.e(tag, message);
        }
    }
}
