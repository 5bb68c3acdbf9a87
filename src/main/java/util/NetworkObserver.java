package util;

public final class NetworkObserver {
    /** The network type it last observed. */
    public volatile int networkType;

    /**
     * Reads the volatile field, so a type set on another thread is seen here.
     */
    public int getNetworkType() {
        return networkType;
    }
}
