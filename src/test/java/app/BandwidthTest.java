/*
 * Robolectric tests of how a bandwidth meter reacts when its network type callback observes a new
 * type. observe sets the observer's type and runs callback kind 16. The meter's listener records
 * each (elapsed ms, bytes, bitrate) sample the meter reports, so the tests can check both the
 * meter's fields and what it sent.
 */
package app;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.SystemClock;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import bandwidth.BandwidthMeter;
import util.NetworkTypeCallback;

@RunWith(RobolectricTestRunner.class)
public class BandwidthTest {
    private final BandwidthMeter meter = new BandwidthMeter();
    private final bandwidth.MeterListener listener = new bandwidth.MeterListener();
    private final NetworkTypeCallback callback = new NetworkTypeCallback();
    private final List<long[]> samples = new ArrayList<>();

    {
        listener.meter = meter;
        // The test keeps listener in a field, so this weak reference is not cleared during a test.
        callback.listenerRef = new WeakReference<>(listener);
        callback.observer = new util.NetworkObserver();
        meter.listener = (elapsedMs, bytes, bitrate) -> samples.add(new long[] {elapsedMs, bytes, bitrate});
    }

    private void observe(int networkType) {
        callback.observer.networkType = networkType;
        new RunnableTask(16, callback).run();
    }

    @Test
    public void newNetworkTypeResetsTheEstimate() {
        meter.context = RuntimeEnvironment.getApplication();
        Shadows.shadowOf((android.telephony.TelephonyManager) meter.context.getSystemService(Context.TELEPHONY_SERVICE))
                .setNetworkCountryIso("fr");
        meter.streamCount = 1;
        meter.sampleStartMs = SystemClock.elapsedRealtime() - 400;
        meter.sampleBytes = 5000;
        meter.totalBytes = 9000;
        meter.percentile.samples.add(1L);
        meter.percentile.sortOrder = 0;
        observe(2);
        assertEquals(2, meter.networkType);
        assertEquals("FR", meter.countryCode);
        assertEquals(meter.initialEstimate(2), meter.bitrateEstimate);
        // The open sample of 400 ms and 5000 bytes is reported with the fresh estimate for type 2
        // before the counters restart.
        assertArrayEquals(new long[] {400, 5000, meter.initialEstimate(2)}, samples.get(0));
        assertEquals(SystemClock.elapsedRealtime(), meter.sampleStartMs);
        assertEquals(0, meter.sampleBytes + meter.totalBytes);
        assertTrue(meter.percentile.samples.isEmpty());
        assertEquals(-1, meter.percentile.sortOrder);
    }

    @Test
    public void estimateIsKeptForOfflineTypesAndWithoutReset() {
        // Type 1 becomes the network type and leaves the country code null.
        observe(1);
        assertEquals(1, meter.networkType);
        assertNull(meter.countryCode);
        // While resetOnNetworkChange is false, a change from type 1 to type 4 is ignored.
        observe(4);
        assertEquals(1, meter.networkType);
        meter.resetOnNetworkChange = true;
        observe(4);
        assertEquals(4, meter.networkType);
        assertEquals("US", meter.countryCode);
        // No sample was sent for type 1; the first one comes from the reset to type 4, with
        // nothing yet measured.
        assertArrayEquals(new long[] {0, 0, meter.initialEstimate(4)}, samples.get(0));
    }
}
