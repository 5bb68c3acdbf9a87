/*
 * Holds a weakly referenced bandwidth meter listener together with a network observer.
 */
package util;

import java.lang.ref.WeakReference;

public final class NetworkTypeCallback {
    public WeakReference<bandwidth.MeterListener> listenerRef;
    public NetworkObserver observer;
}
