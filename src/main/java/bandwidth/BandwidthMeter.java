package bandwidth;

import android.content.Context;

/** Estimates the bandwidth from the bytes that streams transfer over the current network. */
public final class BandwidthMeter {
    public int networkType;
    public boolean resetOnNetworkChange;
    public String countryCode;
    public Context context;
    public long bitrateEstimate;
    public int streamCount;
    public long sampleStartMs;
    public long sampleBytes;
    public long totalBytes;
    public long totalElapsedMs;
    public final SlidingPercentile percentile = new SlidingPercentile();
    public SampleListener listener;

    /** A starting bitrate in bits per second for each network type. */
    public long initialEstimate(int networkType) {
        // Types not listed start at 1,000,000 bit/s; both 9 and 10 map to the 5G value.
        switch (networkType) {
            case 2: return 6_000_000L; // wifi
            case 3: return 100_000L; // 2G
            case 4: return 800_000L; // 3G
            case 5: return 3_000_000L; // 4G
            case 6: return 10_000_000L; // ethernet
            case 9: case 10: return 8_000_000L; // 5G
            default: return 1_000_000L;
        }
    }

    /**
     * A no-op without a listener; elapsedMs is an int, so one sample covers at most about 24.8
     * days.
     */
    public void notifySample(int elapsedMs, long bytes, long bitrate) {
        if (listener != null) {
            listener.onSample(elapsedMs, bytes, bitrate);
        }
    }
}
