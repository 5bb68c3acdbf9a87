/*
 * Passes an error message and its throwable to Android's error log.
 */
package util;

import android.util.Log;

public final class PlayerLog {
    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
