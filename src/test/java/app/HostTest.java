/*
 * Robolectric tests that run single task kinds against host objects: lifecycle dispatch, engine
 * and platform calls, thread quitting, video frame callbacks, key responses and view class
 * matching. Each test builds its target by hand, runs the task or callback, and checks the fields
 * or records it changes.
 */
package app;

import static org.junit.Assert.*;

import android.os.HandlerThread;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HostTest {
    @Test
    public void lifecycleSendsPauseThenStopOnceNothingIsResumedOrStarted() {
        ProcessLifecycleOwner owner = new ProcessLifecycleOwner();
        owner.resumedCounter = 1;
        owner.startedCounter = 1;
        // The same task is rerun after each counter change, and each run follows the counters'
        // current values.
        RunnableTask check = new RunnableTask(1, owner);
        check.run();
        assertNull(owner.registry.event);
        // With nothing resumed but something still started, only ON_PAUSE is dispatched.
        owner.resumedCounter = 0;
        check.run();
        assertEquals(Lifecycle.Event.ON_PAUSE, owner.registry.event);
        assertFalse(owner.stopSent);
        owner.startedCounter = 0;
        check.run();
        assertEquals(Lifecycle.Event.ON_STOP, owner.registry.event);
        assertTrue(owner.pauseSent && owner.stopSent);
    }

    @Test
    public void engineCallsReachTheEngine() {
        fonts.FontLoader fonts = new fonts.FontLoader();
        fonts.loader = new io.flutter.embedding.engine.loader.FlutterLoader();
        fonts.loader.flutterJNI = new io.flutter.embedding.engine.FlutterJNI();
        new RunnableTask(6, fonts).run();
        assertTrue(fonts.loader.flutterJNI.fontManagerPrefetched);
        io.flutter.plugin.platform.o_2 platform = new io.flutter.plugin.platform.o_2();
        new RunnableTask(9, platform).run();
        // Kind 9 leaves the platform object's flag false.
        assertFalse(platform.flag);
    }

    @Test
    public void handlerThreadQuits() throws InterruptedException {
        HandlerThread thread = new HandlerThread("worker");
        thread.start();
        // getLooper blocks until the thread's looper is prepared, so kind 10 has a looper to quit.
        thread.getLooper();
        new RunnableTask(10, thread).run();
        // The join is bounded, so a thread that never quits fails the test instead of hanging it.
        thread.join(5000);
        assertFalse(thread.isAlive());
    }

    @Test
    public void videoFrameCallbacks() {
        List<String> heard = new ArrayList<>();
        video.FrameProcessor processor = new video.FrameProcessor();
        processor.listener = () -> heard.add("ready");
        new RunnableTask(17, processor).run();
        assertEquals(List.of("ready"), heard);
        video.FrameCounter counter = new video.FrameCounter();
        counter.pendingFrames = 2;
        // Kind 18 takes one frame off the pending count, so 2 becomes 1.
        new RunnableTask(18, counter).run();
        assertEquals(1, counter.pendingFrames);
        video.VsyncCallback vsync = new video.VsyncCallback();
        vsync.choreographer = android.view.Choreographer.getInstance();
        new RunnableTask(19, vsync).run();
        // Advancing the main looper by 50 ms lets the choreographer deliver a vsync to the
        // callback that kind 19 set up.
        ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertNotEquals(0, vsync.frameTimeNanos);
    }

    @Test
    public void keyResponderGetsTheHandledAnswer() throws Exception {
        List<Boolean> answers = new ArrayList<>();
        // Replies pass through two kind-0 dispatchers to the responder: true gives true, while the
        // string "maybe" and a null message both give false.
        CallbackDispatcher reply = new CallbackDispatcher(0, new CallbackDispatcher(0, new keys.KeyResponder(answers::add)));
        reply.onJsonMessage(new JSONObject().put("handled", true));
        reply.onJsonMessage(new JSONObject().put("handled", "maybe"));
        reply.onJsonMessage(null);
        assertEquals(List.of(true, false, false), answers);
    }

    @Test
    public void viewMatchesAnyOfTheClasses() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        assertTrue(new CallbackDispatcher(0, new Class[] {ImageView.class, TextView.class}).matchesAnyClass(view));
        assertFalse(new CallbackDispatcher(0, new Class[] {ImageView.class}).matchesAnyClass(view));
        // An empty class array matches nothing.
        assertFalse(new CallbackDispatcher(0, new Class[0]).matchesAnyClass(view));
    }
}
