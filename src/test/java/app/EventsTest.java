/*
 * Tests of the analytics collector delivering events to its listener set. One listener is a
 * metrics listener that accumulates playback figures; another is a proxy player listener that logs
 * each call it gets. Every event goes through collector.sendEvent with a flag and a dispatcher,
 * setter or updater object chosen by kind, and releasing the collector ends delivery.
 */
package app;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import media.Metadata;
import media.PlaybackError;
import media.VideoSize;
import player.PlayerMessage;

@RunWith(RobolectricTestRunner.class)
public class EventsTest {
    private final AnalyticsCollector collector = new AnalyticsCollector();
    private final MetricsListener metrics = new MetricsListener();
    private final EventTime now = collector.currentEventTime();

    {
        // metrics is the only listener, at index 0, which playerListenerGetsEachCall replaces.
        collector.listeners.listeners.add(metrics);
    }

    private static VideoSize size(int width, int height) {
        VideoSize size = new VideoSize();
        size.width = width;
        size.height = height;
        return size;
    }

    @Test
    public void metricsListenerKeepsPlaybackEvents() {
        PlaybackError error = new PlaybackError();
        collector.sendEvent(now, 10, new CallbackDispatcher(now, error, 0));
        player.DecoderCounters counters = new player.DecoderCounters();
        counters.droppedBuffers = 2;
        counters.renderedBuffers = 30;
        // Frame counts add up across updates: two updates of 2 dropped and 30 rendered give 4 and
        // 60.
        collector.sendEvent(now, 17, new CallbackDispatcher(now, counters, 1));
        collector.sendEvent(now, 17, new CallbackDispatcher(now, counters, 1));
        mediasource.LoadData load = new mediasource.LoadData();
        load.dataType = 4;
        // The load's data type is kept as the I/O error type.
        collector.sendEvent(now, 1003, new CallbackDispatcher(now, null, load, null, false));
        collector.sendEvent(now, 1, new CallbackDispatcher(now, null, 5L));
        // After the value-2 update, seeking is still false; the value-1 update turns it on, and 1
        // is the discontinuity reason asserted below.
        collector.sendEvent(now, 11, new ValueSetter(now, 2, null, null));
        assertFalse(metrics.seeking);
        collector.sendEvent(now, 11, new ValueSetter(now, 1, null, null));
        assertSame(error, metrics.pendingError);
        assertEquals(4, metrics.droppedFrames);
        assertEquals(60, metrics.playedFrames);
        assertEquals(4, metrics.ioErrorType);
        assertEquals(1, metrics.discontinuityReason);
        assertTrue(metrics.seeking);
    }

    @Test
    public void videoSizeFillsOnlyAPendingFormatOfUnknownHeight() {
        // A format from an empty builder has an unknown size; reason 3 and session s1 must survive
        // the rebuild.
        metrics.pendingVideoFormat = new PendingFormat(new media.Format(new media.FormatBuilder()), 3, "s1");
        collector.sendEvent(now, 25, new StateUpdater(now, size(1280, 720)));
        PendingFormat rebuilt = metrics.pendingVideoFormat;
        assertEquals(1280, rebuilt.format.width);
        assertEquals(720, rebuilt.format.height);
        assertEquals(3, rebuilt.reason);
        assertEquals("s1", rebuilt.sessionId);
        // Once the pending format has a height, a later video size leaves the same object in
        // place.
        collector.sendEvent(now, 25, new StateUpdater(now, size(640, 360)));
        assertSame(rebuilt, metrics.pendingVideoFormat);
    }

    @Test
    public void playerListenerGetsEachCall() {
        List<Object> calls = new ArrayList<>();
        // CopyOnWriteArrayList supports set, so the metrics listener is swapped for a proxy whose
        // handler logs each method name with its first argument.
        collector.listeners.listeners.set(0, java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {media.PlayerListener.class}, (proxy, method, args) -> calls.add(method.getName() + " " + args[0])));
        player.MetadataUpdate update = new player.MetadataUpdate();
        update.state = new player.PlayerState();
        update.state.metadata = new Metadata();
        List<Object> payloads = List.of(new Metadata(), new media.Attributes(), new text.TextGroup(), update,
                new media.Parameters(), List.of("item"));
        for (int i = 0; i < payloads.size(); i++) {
            // Kinds 18 to 23 each carry one payload; kind 21 passes on the update state's metadata
            // rather than the update itself, as the expected calls show.
            collector.sendEvent(now, i, new CallbackDispatcher(18 + i, payloads.get(i)));
        }
        VideoSize size = size(1, 1);
        collector.sendEvent(now, 25, new StateUpdater(size));
        collector.sendEvent(now, 4, new ValueSetter(4, 1));
        collector.sendEvent(now, 5, new ValueSetter(7, 2));
        assertEquals(List.of("onMetadata " + payloads.get(0), "onAttributes " + payloads.get(1),
                "onTextGroup " + payloads.get(2), "onMetadata " + update.state.metadata, "onParameters " + payloads.get(4),
                "onItems [item]", "onVideoSize " + size, "onStateChanged 4", "onValueChanged 7"), calls);
    }

    @Test
    public void releaseSendsTheReleasedEventThenDeliversNothing() {
        player.ComponentListener component = new player.ComponentListener();
        component.collector = collector;
        // The component's kind 0 records event 1034, and the collector's kind 0 then records 1028
        // as it releases.
        new RunnableTask(component, 0).run();
        assertTrue(collector.lastEventTimes.containsKey(1034));
        new RunnableTask(0, collector).run();
        assertTrue(collector.lastEventTimes.containsKey(1028));
        // After release, the listener set returns before delivering, so the error never reaches
        // metrics.
        collector.sendEvent(now, 10, new CallbackDispatcher(0, new PlaybackError()));
        assertNull(metrics.pendingError);
    }

    @Test
    public void metricsUpdateTakesTheFramesSinceTheLastOne() {
        MetricsUpdater updater = new MetricsUpdater(metrics);
        metrics.droppedFrames = 3;
        // Each run moves the listener's dropped count into the updater and zeroes it: 3 and then 1
        // give 4.
        new RunnableTask(7, updater).run();
        metrics.droppedFrames = 1;
        new RunnableTask(7, updater).run();
        assertEquals(4, updater.droppedFrames);
        assertEquals(0, metrics.droppedFrames);
    }

    @Test
    public void messageIsDeliveredAndMarkedProcessedEvenWhenItFails() {
        List<Object> received = new ArrayList<>();
        PlayerMessage message = new PlayerMessage();
        message.type = 7;
        message.payload = "x";
        message.target = (type, payload) -> received.add(type + " " + payload);
        new RunnableTask(new player.ComponentListener(), message).run();
        assertEquals(List.of("7 x"), received);
        assertTrue(message.processed);

        player.PlaybackFailure failure = new player.PlaybackFailure();
        PlayerMessage failing = new PlayerMessage();
        failing.target = (type, payload) -> {
            throw failure;
        };
        // A target failure comes back wrapped in a RuntimeException whose cause is that failure,
        // and the message is still marked processed.
        assertSame(failure, assertThrows(RuntimeException.class, () -> new RunnableTask(22, failing).run()).getCause());
        assertTrue(failing.processed);
    }
}
