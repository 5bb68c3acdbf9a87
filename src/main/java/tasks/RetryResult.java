/*
 * Empty result that PairedTask sets when the constraints went unmet.
 */
package tasks;

public final class RetryResult {
}
