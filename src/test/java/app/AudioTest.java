/*
 * Robolectric tests of the audio path: a sink, its output tracks and a renderer whose listener
 * events are posted to the main looper and recorded as strings in heard. Each test runs one task
 * or event kind and checks the sink, renderer or player state left behind, idling the main looper
 * before it reads any posted result.
 */
package app;

import static android.media.AudioManager.ACTION_AUDIO_BECOMING_NOISY;
import static android.media.AudioManager.STREAM_MUSIC;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import audio.AudioRenderer;
import audio.AudioSink;
import audio.TrackCallback;
import player.PlayerImpl;

@RunWith(RobolectricTestRunner.class)
public class AudioTest {
    private final List<String> heard = new ArrayList<>();
    private final AudioSink sink = new AudioSink();
    private final AudioRenderer renderer = new AudioRenderer();
    /**
     * Both tracks belong to the same sink, but only current becomes the sink's current track;
     * stale is never made current, so its events must be ignored.
     */
    private final TrackCallback current = track(sink);
    private final TrackCallback stale = track(sink);

    {
        renderer.eventDispatcher = new audio.AudioEvents();
        renderer.eventDispatcher.handler = new Handler(getMainLooper());
        renderer.eventDispatcher.listener = new audio.AudioListener() {
            public void onReleased(audio.ReleaseInfo info) { heard.add("released"); }
            public void onUnderrun(int size, long sizeMs, long sinceFeedMs) { heard.add(size + " " + sizeMs + " " + sinceFeedMs); }
        };
        renderer.wakeupListener = () -> heard.add("wake");
        sink.listener = new common.SinkListener();
        sink.listener.renderer = renderer;
        sink.currentTrack = current;
    }

    private static TrackCallback track(AudioSink sink) {
        TrackCallback track = new TrackCallback();
        track.sink = sink;
        track.track = new audio.OutputTrack();
        return track;
    }

    @Test
    public void releaseOfEveryTrackIsCountedAndReported() {
        util.ListenerSet tracks = new util.ListenerSet();
        tracks.listeners.add(current);
        tracks.listeners.add(track(new AudioSink()));
        // The count is static and shared by all sinks, so the test compares against its value
        // before the release rather than against zero.
        int pending = AudioSink.pendingReleaseCount.get();
        // Both tracks are counted as released, but only current's sink is wired to the renderer,
        // so a single "released" is heard.
        new RunnableTask(2, tracks).run();
        shadowOf(getMainLooper()).idle();
        assertEquals(pending - 2, AudioSink.pendingReleaseCount.get());
        assertEquals(List.of("released"), heard);
    }

    @Test
    public void underrunIsReportedForTheCurrentTrackOnly() {
        sink.configuration = new audio.AudioConfig();
        sink.configuration.frameSize = 4;
        sink.configuration.format = new audio.FormatInfo();
        sink.configuration.format.bufferSize = 17640;
        sink.outputTrack = new audio.OutputTrack();
        sink.outputTrack.audioTrack = new AudioTrack(STREAM_MUSIC, 44100, AudioFormat.CHANNEL_OUT_STEREO,
                AudioFormat.ENCODING_PCM_16BIT, 17640, AudioTrack.MODE_STREAM);
        // Robolectric's clock stands still unless the looper is advanced, so the time since the
        // last feed is reported as exactly 250 ms.
        sink.lastFeedElapsedMs = SystemClock.elapsedRealtime() - 250;
        new EventConsumer(20).onEvent(stale);
        // For the current track: 17640 bytes at 4 bytes per frame is 4410 frames, which at 44100
        // Hz is 100000 us, reported as 100 ms.
        new EventConsumer(20).onEvent(current);
        // With no valid frame size, the duration is reported as the unset time value, while size
        // and time since feed are still given.
        sink.configuration.frameSize = -1;
        new EventConsumer(20).onEvent(current);
        shadowOf(getMainLooper()).idle();
        assertEquals(List.of("17640 100 250", "17640 -9223372036854775807 250"), heard);
    }

    @Test
    public void wakeupAndEndApplyToTheCurrentTrackOnly() {
        // Wakeup is still disabled here, so this event on the current track is not heard.
        new EventConsumer(21).onEvent(current);
        sink.wakeupEnabled = true;
        new EventConsumer(21).onEvent(stale);
        new EventConsumer(22).onEvent(stale);
        assertFalse(sink.endReached);
        new EventConsumer(21).onEvent(current);
        new EventConsumer(22).onEvent(current);
        assertEquals(List.of("wake"), heard);
        assertTrue(sink.endReached);
    }

    @Test
    public void positionResetsOnceEnoughDurationIsPending() {
        // One microsecond short of the 300000 us threshold, so no reset happens.
        sink.pendingDurationUs = 299999;
        new RunnableTask(3, sink).run();
        assertFalse(renderer.positionReset);
        sink.pendingDurationUs = 300000;
        // At the threshold, the renderer's position is reset and the pending duration is cleared
        // to zero.
        new RunnableTask(3, sink).run();
        assertTrue(renderer.positionReset);
        assertEquals(0, sink.pendingDurationUs);
    }

    @Test
    public void becomingNoisyStopsThePlayerWhileEnabled() {
        Context context = RuntimeEnvironment.getApplication();
        output.NoisyReceiver receiver = new output.NoisyReceiver();
        receiver.handler = new Handler(getMainLooper());
        receiver.manager = new output.NoisyManager();
        receiver.listener = new player.ComponentListener();
        PlayerImpl player = receiver.listener.player = new PlayerImpl();
        context.registerReceiver(receiver, new android.content.IntentFilter(ACTION_AUDIO_BECOMING_NOISY));
        // The first pass disables the manager, so the broadcast leaves playWhenReady set; the
        // second pass enables it, and playback is stopped.
        for (boolean enabled : new boolean[] {false, true}) {
            receiver.manager.enabled = enabled;
            player.playWhenReady = true;
            context.sendBroadcast(new Intent(ACTION_AUDIO_BECOMING_NOISY));
            shadowOf(getMainLooper()).idle();
            assertEquals(!enabled, player.playWhenReady);
        }
        assertEquals(3, player.playWhenReadyReason);

        tasks.ReceiverBinding binding = new tasks.ReceiverBinding();
        binding.context = context;
        binding.receiver = receiver;
        // Kind 14 on the binding detaches the receiver, so the next broadcast leaves playback
        // running.
        new RunnableTask(14, binding).run();
        player.playWhenReady = true;
        context.sendBroadcast(new Intent(ACTION_AUDIO_BECOMING_NOISY));
        shadowOf(getMainLooper()).idle();
        assertTrue(player.playWhenReady);
    }

    @Test
    public void sessionIdIsPublishedWhileTheHandlerThreadLives() throws InterruptedException {
        PlayerImpl player = new PlayerImpl();
        player.context = RuntimeEnvironment.getApplication();
        util.SessionState state = player.sessionState = new util.SessionState();
        state.handler = new util.HandlerWrapper();
        state.handler.handler = new Handler(getMainLooper());
        // Kind 20 generates a positive session id and posts its publication to the state's
        // handler, which runs when the main looper idles.
        new RunnableTask(20, player).run();
        shadowOf(getMainLooper()).idle();
        assertTrue(state.sessionId > 0);
        assertEquals(Integer.valueOf(state.sessionId), state.publishedId);

        HandlerThread ended = new HandlerThread("ended");
        ended.start();
        // A handler whose looper has quit runs nothing posted to it, so publishedId stays null.
        state.handler.handler = new Handler(ended.getLooper());
        ended.quit();
        ended.join();
        state.publishedId = null;
        new RunnableTask(20, player).run();
        assertNull(state.publishedId);
    }
}
