/*
 * Static helpers for clamping, sample-count conversion and a device description string.
 */
package util;

import android.os.Build;

public final class Util {
    public static final String deviceString = Build.DEVICE + ", " + Build.MODEL;

    public static long constrain(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }

    public static long sampleCountToDurationUs(long count, int sampleRate) {
        // Multiplying before dividing keeps precision: 22050 samples at 44100 Hz give 500000 us.
        return count * 1000000L / sampleRate;
    }

    /** An unset time stays unset. */
    public static long usToMs(long timeUs) {
        return timeUs == -9223372036854775807L ? timeUs : timeUs / 1000L;
    }
}
