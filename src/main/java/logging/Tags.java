/*
 * Declares a constant string for use as a log tag.
 */
package logging;

public final class Tags {
    public static final String TRACKING_WORKER = "TrackingWorker";
}
