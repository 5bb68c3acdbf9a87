/*
 * Holds a mutable reference to one BandwidthMeter, assigned after construction.
 */
package bandwidth;

public final class MeterListener {
    public BandwidthMeter meter;
}
