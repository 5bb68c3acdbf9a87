/*
 * Tests of background work: worker job cancellation, serial execution, a countdown, a pending work
 * queue, and a constraint-tracking worker that starts the Delegate named in its input data. worker
 * builds that tracking worker and can store a work spec with its constraints in the runtime's
 * database. run starts it through kind 12 and returns whatever result its future holds so far.
 */
package app;

import static org.junit.Assert.*;

import android.content.Context;

import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import futures.Cancelled;
import futures.SettableResult;
import impl.WorkRuntime;
import tasks.FailureResult;
import tasks.RetryResult;

@RunWith(RobolectricTestRunner.class)
public class WorkTest {
    /** The delegate worker: hands back result, or throws failure. */
    public static final class Delegate extends tasks.ListenableTask {
        /**
         * Static, so each startWork replaces it with the newest delegate's pending result, which
         * the test then completes.
         */
        static SettableResult result;
        /**
         * Also static and shared by every Delegate, so a test that sets it must clear it
         * afterwards, as the finally block below does.
         */
        static RuntimeException failure;

        public Delegate(Context context, WorkerParameters parameters) {
        }

        @Override
        public futures.PendingResult startWork() {
            if (failure != null) {
                throw failure;
            }
            return result = new SettableResult();
        }
    }

    private final WorkRuntime runtime = WorkRuntime.getInstance(RuntimeEnvironment.getApplication());

    private ConstraintTrackingWorker worker(String className, boolean stored, String... needs) {
        WorkerParameters parameters = new WorkerParameters();
        parameters.id = UUID.randomUUID();
        parameters.inputData = new androidx.work.Data();
        parameters.backgroundExecutor = new executors.DirectExecutor();
        parameters.workerFactory = new androidx.work.WorkerFactory();
        // The class name may be null, which the delegation test uses to force a failure.
        parameters.inputData.values.put("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME", className);
        // Without a stored spec there is no spec for the worker's id, which also ends in failure.
        if (stored) {
            common.WorkSpec spec = new common.WorkSpec();
            spec.id = parameters.id.toString();
            spec.constraints = Set.of(needs);
            runtime.database.workSpecDao().specs.put(spec.id, spec);
        }
        return new ConstraintTrackingWorker(RuntimeEnvironment.getApplication(), parameters);
    }

    private static Object run(ConstraintTrackingWorker worker) {
        new RunnableTask(12, worker).run();
        // The result is read straight after start, so it is null while the delegate has started
        // but not finished.
        return worker.future.value;
    }

    @Test
    public void cancelledResultCancelsTheWorkersJob() {
        CoroutineWorker done = new CoroutineWorker();
        done.future.set("done");
        // A normal result leaves the job running; a Cancelled value cancels it.
        new RunnableTask(4, done).run();
        assertFalse(done.job.cancelled);
        CoroutineWorker cancelled = new CoroutineWorker();
        cancelled.future.set(new Cancelled());
        new RunnableTask(4, cancelled).run();
        assertTrue(cancelled.job.cancelled);
    }

    @Test
    public void serialExecutorRunsTasksInOrderOneAtATime() throws Exception {
        serial.SerialExecutor serial = new serial.SerialExecutor(Executors.newFixedThreadPool(4));
        List<Integer> order = new ArrayList<>();
        AtomicInteger running = new AtomicInteger();
        for (int i = 0; i < 50; i++) {
            int n = i;
            // Each task checks that it is the only one running, even though the pool has four
            // threads.
            serial.execute(() -> {
                assertEquals(1, running.incrementAndGet());
                order.add(n);
                running.decrementAndGet();
            });
        }
        // Tasks run in submission order, so waiting for this empty task waits for all fifty.
        CompletableFuture.runAsync(() -> { }, serial).get(5, TimeUnit.SECONDS);
        for (int i = 0; i < 50; i++) {
            assertEquals(i, (int) order.get(i));
        }
    }

    @Test
    public void countdownFinishesAtZeroAndFailsBelow() {
        sync.Countdown countdown = new sync.Countdown();
        countdown.count = 2;
        // Each tick takes one off the count; at zero the countdown finishes, and a tick past zero
        // records an IllegalStateException.
        RunnableTask tick = new RunnableTask(8, countdown);
        tick.run();
        assertFalse(countdown.finished);
        tick.run();
        assertTrue(countdown.finished);
        assertNull(countdown.failure);
        tick.run();
        assertTrue(countdown.failure instanceof IllegalStateException);

        sync.Countdown stopped = new sync.Countdown();
        stopped.count = 1;
        stopped.stopped = true;
        new RunnableTask(8, stopped).run();
        assertEquals(1, stopped.count);
    }

    @Test
    public void pendingWorkRunsInOrder() {
        scheduling.PendingWork work = new scheduling.PendingWork();
        List<Integer> ran = new ArrayList<>();
        work.queue.add(() -> ran.add(1));
        work.queue.add(() -> ran.add(2));
        // Kind 11 runs the queued work first in, first out, and leaves the queue empty.
        new RunnableTask(11, work).run();
        assertEquals(List.of(1, 2), ran);
        assertTrue(work.queue.isEmpty());
    }

    @Test
    public void delegationFailsOrRetriesWithoutAReadyDelegate() {
        String delegate = Delegate.class.getName();
        assertTrue(run(worker(null, true)) instanceof FailureResult);
        assertTrue(run(worker("no.SuchWorker", true)) instanceof FailureResult);
        assertTrue(run(worker(delegate, false)) instanceof FailureResult);
        // The stored spec needs charging, which no tracker reports as met, so the worker asks to
        // retry.
        assertTrue(run(worker(delegate, true, "charging")) instanceof RetryResult);
        ConstraintTrackingWorker cancelled = worker(delegate, true);
        // A worker that is already cancelled never creates its delegate.
        cancelled.future.set(new Cancelled());
        run(cancelled);
        assertNull(cancelled.delegate);
    }

    @Test
    public void delegateOutcomeBecomesTheWorkersResult() {
        String delegate = Delegate.class.getName();
        runtime.trackers.met.add("idle");
        ConstraintTrackingWorker worker = worker(delegate, true, "idle");
        // With its only constraint met, the delegate starts, and its later result becomes the
        // worker's result.
        assertNull(run(worker));
        Delegate.result.set("delegate done");
        assertEquals("delegate done", worker.future.value);

        ConstraintTrackingWorker unmet = worker(delegate, true);
        run(unmet);
        // Reporting constraints unmet before the delegate finishes turns its late result into a
        // retry.
        unmet.onConstraintsChanged(null, false);
        Delegate.result.set("late");
        assertTrue(unmet.future.value instanceof RetryResult);

        Delegate.failure = new IllegalStateException();
        try {
            // A delegate that throws on start gives a failure, unless constraints were already
            // marked unmet, which gives a retry.
            assertTrue(run(worker(delegate, true)) instanceof FailureResult);
            ConstraintTrackingWorker unmetThrowing = worker(delegate, true);
            unmetThrowing.areConstraintsUnmet = true;
            assertTrue(run(unmetThrowing) instanceof RetryResult);
        } finally {
            Delegate.failure = null;
        }
    }

    @Test
    public void constraintListeningStopsOnceTheResultIsSet() throws Exception {
        Executor background = runtime.taskExecutor.dispatcher.executor;
        Semaphore hold = new Semaphore(0);
        // Blocks the shared background executor, so work the worker queues there waits until the
        // release.
        background.execute(hold::acquireUninterruptibly);
        ConstraintTrackingWorker worker = worker(Delegate.class.getName(), true, "network");
        assertTrue(run(worker) instanceof RetryResult);
        hold.release();
        // Waiting for an empty task on the same executor lets the queued work finish before the
        // check.
        CompletableFuture.runAsync(() -> { }, background).get(5, TimeUnit.SECONDS);
        assertFalse(worker.areConstraintsUnmet);
    }
}
