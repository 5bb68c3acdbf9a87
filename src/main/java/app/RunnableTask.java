/*
 * Packs many short jobs into one Runnable whose int kind selects the job and whose target is cast
 * to the object it works on. The jobs include releasing analytics listeners, sending process
 * lifecycle pause and stop, resetting an audio position flag, draining a serial executor one task
 * per pass, counting down a shared counter, delegating a constraint-tracked worker, refreshing a
 * bandwidth meter after a network change, creating an audio session id and delivering a player
 * message. Several jobs create further RunnableTask, EventConsumer or CollectorEvent objects by
 * kind number, so those numbers must stay in line with the branches that read them.
 */
package app;

import android.content.Context;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.work.CoroutineWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import audio.AudioRenderer;
import audio.AudioSink;

import java.util.Locale;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import util.HandlerWrapper;

import video.VsyncCallback;

import player.PlayerMessage;
import player.ComponentListener;

public final class RunnableTask implements Runnable {
    /**
     * Selects the branch in run; kind 22 and any kind not listed deliver a PlayerMessage.
     */
    public final int kind;
    public final Object target;

    public RunnableTask(int kind,  Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Builds kind 21 with the listener as target; the int is not kept.
     */
    public RunnableTask(ComponentListener fx, int dx) {
        this(21, fx);
    }

    /**
     * Builds kind 22 with the message as target, so run delivers it through the default branch.
     */
    public RunnableTask(ComponentListener fx, PlayerMessage bx) {
        this(22, bx);
    }

    /**
     * Runs for kind 16. Holding the meter's monitor, it acts only when the meter has no network
     * type yet or resets on network change, and only when the type changed or no country code is
     * known.
     */
    private final void refreshCountryCode() {
       util.NetworkTypeCallback px = (util.NetworkTypeCallback)target;
        bandwidth.MeterListener fx = px.listenerRef.get();
        if(fx!=null) {
            int cx = px.observer.getNetworkType();
            bandwidth.BandwidthMeter gx = fx.meter;
            synchronized(gx) {
                if(gx.networkType == 0 || gx.resetOnNetworkChange) {
                    if(gx.networkType != cx || gx.countryCode == null) {
                        gx.networkType = cx;
                        // Types 0, 1 and 8 skip the reset, although the new type has already been
                        // stored.
                        if(cx!=1&&cx!=0&&cx!=8) {
                            if(gx.countryCode == null) {
                                Context ctx = gx.context;
                                TelephonyManager tm;
                                String countryCode;
                                // Uses the telephony network country when a context, a
                                // TelephonyManager and a non-empty ISO code are all present, and
                                // otherwise the default locale's country; both are upper-cased,
                                // and the code is set only while it is null.
                                gx.countryCode = ctx == null || (tm = (TelephonyManager) ctx.getSystemService(
                                        Context.TELEPHONY_SERVICE)) == null || TextUtils.isEmpty(
                                        countryCode = tm.getNetworkCountryIso()) ? common.Strings.toUpperCase(
                                        Locale.getDefault().getCountry()) : common.Strings.toUpperCase(countryCode);
                            }

                            // The estimate restarts from the initial value for the new type, and
                            // the partial sample is reported before every counter is cleared.
                            gx.bitrateEstimate = gx.initialEstimate(cx);
                            int i = 0;
                            long tx = SystemClock.elapsedRealtime();
                            // With no active streams the reported elapsed time is 0; otherwise it
                            // is the time since the sample started, cast to int.
                            if (gx.streamCount > 0) {
                                i = (int) (tx - gx.sampleStartMs);
                            }

                            gx.notifySample(i, gx.sampleBytes, gx.bitrateEstimate);
                            gx.sampleStartMs = tx;
                            gx.sampleBytes = 0L;
                            gx.totalBytes = 0L;
                            gx.totalElapsedMs = 0L;
                            bandwidth.SlidingPercentile sx = gx.percentile;
                            // Clears the sliding percentile, so samples taken on the previous
                            // network do not weigh on later estimates.
                            sx.samples.clear();
                            sx.sortOrder = -1;
                            sx.nextIndex = 0;
                            sx.totalWeight = 0;
                        }

                    }
                }
            }
        }
    }

    public final void run() {
        switch(kind) {
            case 0: { AnalyticsCollector kx = (AnalyticsCollector)target;
                kx.sendEvent(kx.currentEventTime(), 1028, new CollectorEvent(24));
                kx.listeners.release();
                return; }
            case 1: { androidx.lifecycle.ProcessLifecycleOwner px = (androidx.lifecycle.ProcessLifecycleOwner)target;
                androidx.lifecycle.LifecycleRegistry jx = px.registry;
                // Pause is sent only when no activity is resumed; stop also needs no started
                // activity and a pause already sent, so stop never comes before pause.
                if (px.resumedCounter == 0) {
                    px.pauseSent = true;
                    jx.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE);
                }

                if (px.startedCounter == 0 && px.pauseSent) {
                    jx.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP);
                    px.stopSent = true;
                }

                return; }
            case 2: { util.ListenerSet nx = (util.ListenerSet)target;
                // Sends an EventConsumer of kind 19 to the listeners; for a TrackCallback it
                // lowers the pending-release count and reports the release.
                nx.sendEvent(-1, new EventConsumer(19));
                return; }
            case 3: { AudioSink qx = (AudioSink)target;
                // Acts only once at least 300000 us (0.3 s) has built up, then clears the total,
                // so the next reset needs another 0.3 s.
                if (qx.pendingDurationUs >= 300000L) {
                    AudioRenderer sx = (AudioRenderer)qx.listener.renderer;
                    sx.positionReset = true;
                    qx.pendingDurationUs = 0L;
                }

                return; }
            case 4: { CoroutineWorker tx = (CoroutineWorker)target;
                // Cancels the coroutine job only when the future holds a cancellation; in any
                // other state the job is left running.
                if (tx.future.value instanceof futures.Cancelled) {
                    tx.job.cancel(null);
                }

                return; }
            case 5: { serial.SerialExecutor hx = (serial.SerialExecutor)target;
                Executor ex = hx.executor;
                ConcurrentLinkedQueue<Runnable> cx = hx.queue;
                AtomicBoolean ax = hx.running;
                // The running flag allows one drainer at a time: only the thread that flips it
                // from false to true runs a task, and each pass runs at most one queued task.
                if (ax.compareAndSet(false, true)) {
                    try {
                        Runnable rx = cx.poll();
                        if (rx != null) {
                            rx.run();
                        }
                    } finally {
                        // Clears the flag even if the task throws, then schedules a new pass while
                        // tasks remain, so three queued tasks take three passes.
                        ax.set(false);
                        if (!cx.isEmpty()) {
                            ex.execute(new RunnableTask(5, hx));
                        }

                    }
                }

                return; }
            case 6: { fonts.FontLoader cx = (fonts.FontLoader)target;
                cx.loader.flutterJNI.prefetchDefaultFontManager();
                return; }
            case 7: { MetricsUpdater ux = (MetricsUpdater)target;
                ux.update();
                return; }
            case 8: { sync.Countdown hx = (sync.Countdown)target;
                // Each run lowers the count once under the lock unless stopped; reaching exactly 0
                // calls finish, and going below 0 stores an IllegalStateException as the failure.
                synchronized (hx.lock) {
                    if (!hx.stopped) {
                        long xx = hx.count -= 1L;
                        if (xx <= 0L) {
                            if (xx < 0L) {
                                IllegalStateException exception = new IllegalStateException();
                                // Taking the same lock again is allowed because Java monitors are
                                // reentrant.
                                synchronized(hx.lock) {
                                    hx.failure = exception;
                                }
                            } else {
                                hx.finish();
                            }
                        }
                    }

                    return;
                } }
            case 9: { io.flutter.plugin.platform.o_2 ox = (io.flutter.plugin.platform.o_2)target;
                ox.e(false);
                return; }
            case 10 : ((HandlerThread)target).quit();return;
            case 11: { scheduling.PendingWork cx = (scheduling.PendingWork)target;
                cx.flush();
                return; }
            case 12: { ConstraintTrackingWorker cx = (ConstraintTrackingWorker)target;
                // A cancelled future stops delegation before any worker is created.
                if (!(cx.future.value instanceof futures.Cancelled)) {
                    String str =  cx.workerParams.inputData.getString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                    tasks.Logger rx =  tasks.Logger.get();
                    // A null or empty class name fails at once and logs at error level.
                    if (str!=null && str.length() != 0) {
                        cx.delegate = cx.workerParams.workerFactory.createWorker(cx.appContext, str, cx.workerParams);
                        if (cx.delegate == null) {
                            rx.debug(logging.Tags.TRACKING_WORKER,"No worker to delegate to.");
                            cx.future.set(new tasks.FailureResult());
                        } else {
                            impl.WorkRuntime qx =  impl.WorkRuntime.getInstance(cx.appContext);
                            common.WorkSpecDao px =  qx.database.workSpecDao();
                            String strx = cx.workerParams.id.toString();
                            // Without a stored work spec for this worker's id, the future fails.
                            common.WorkSpec ox = px.getWorkSpec(strx);
                            if (ox == null) {
                                cx.future.set(new tasks.FailureResult());
                            } else {
                                common.Trackers trackers = qx.trackers;
                                constraints.ConstraintsTracker ptr = new constraints.ConstraintsTracker(trackers);
                                coroutines.Dispatcher mx = qx.taskExecutor.dispatcher;
                                // Starts listening for constraint changes; the kind 13 task added
                                // next cancels that job once the future completes.
                                coroutines.Job sy = constraints.ConstraintsKt.listen(ptr, ox, mx, cx);
                                cx.future.addListener(new RunnableTask(13, sy),new executors.DirectExecutor());
                                // When the constraints are met now, the delegate's result is
                                // passed on through a PairedTask run on the background executor;
                                // otherwise a retry is requested at once.
                                if (ptr.areAllMet(ox)) {
                                    rx.debug(logging.Tags.TRACKING_WORKER,"Constraints met for delegate " + str);

                                    try {
                                        tasks.ListenableTask ix = cx.delegate;
                                        futures.PendingResult ix1 = ix.startWork();
                                        PairedTask ix2 = new PairedTask(20, cx, ix1);
                                        ix1.addListener(ix2, cx.workerParams.backgroundExecutor);
                                    } catch (Throwable error) {
                                        String tag = logging.Tags.TRACKING_WORKER;
                                        String message = "Delegated worker " + str + " threw exception in startWork.";
                                        // Logs the exception only when the logger level is 3 or
                                        // lower, which is Android's DEBUG level.
                                        if (rx.level <= 3) {
                                            Log.d(tag, message, error);
                                        }
                                        // Checked under the lock: a failure while constraints are
                                        // unmet becomes a retry, and any other failure is final.
                                        synchronized (cx.lock) {
                                            if (cx.areConstraintsUnmet) {
                                                rx.debug(tag, "Constraints were unmet, Retrying.");
                                                cx.future.set(new tasks.RetryResult());
                                            } else {
                                                cx.future.set(new tasks.FailureResult());
                                            }
                                        }
                                    }

                                } else {
                                    rx.debug(logging.Tags.TRACKING_WORKER,"Constraints not met for delegate " + str + ". Requesting retry.");
                                    cx.future.set(new tasks.RetryResult());
                                }
                            }
                        }
                    } else {
                        rx.error(logging.Tags.TRACKING_WORKER,"No worker to delegate to.");
                        futures.SettableResult ixx = cx.future;
                        ixx.set(new tasks.FailureResult());
                    }
                }

                return; }
            case 13:
                ((coroutines.Job)target).cancel(null);
                return;
            case 14: { tasks.ReceiverBinding txx = (tasks.ReceiverBinding)target;
                txx.context.unregisterReceiver(txx.receiver);
                return; }
            case 15: { output.NoisyReceiver ax = (output.NoisyReceiver)target;
                if (ax.manager.enabled) {
                    ax.listener.player.updatePlayWhenReady(3, false);

                    return;
                }

               return; }
            case 16:
                refreshCountryCode();
                return;
            case 17: ((video.FrameProcessor)target).listener.notifyReady();return;
            case 18: { video.FrameCounter    ttx = (video.FrameCounter)target;
                ttx.pendingFrames--;return; }
            case 19: { VsyncCallback zx =(VsyncCallback)target;
                zx.choreographer.postVsyncCallback(zx);
                return; }
            case 20: { player.PlayerImpl zx = (player.PlayerImpl)target;
                util.SessionState ax = zx.sessionState;
                Context ctx = zx.context;
                // An id of -1 is stored as 0, and the update is posted only while the handler's
                // looper thread is alive, so nothing is queued on a dead thread.
                int id = output.AudioManagers.get(ctx).generateAudioSessionId();
                Integer sessionId = ax.sessionId = id == -1 ? 0 : id;
                util.SessionUpdate ptr = new util.SessionUpdate(ax, sessionId, 0);
                HandlerWrapper ax3 = ax.handler;

                if (ax3.handler.getLooper().getThread().isAlive()) {
                    ax3.post(ptr);
                }
                return; }
            case 21: { ComponentListener fx = (ComponentListener)target;
                AnalyticsCollector kx = fx.collector;
                kx.sendEvent(kx.currentEventTime(),1034, new CollectorEvent(16));
                return; }
            default: {
                PlayerMessage ux = (PlayerMessage) target;

                try {
                    // The lock is only taken and released; delivery happens outside of it.
                    synchronized (ux) {
                    }
                    try {
                        // markProcessed(true) runs in finally, so the message is marked processed
                        // even when handle throws.
                        ux.target.handle(ux.type, ux.payload);
                    } finally {
                        ux.markProcessed(true);
                    }

                    return;
                } catch (player.PlaybackFailure iX) {
                    util.PlayerLog.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", iX);
                    throw new RuntimeException(iX);
                }
            }
        }

    }

}
