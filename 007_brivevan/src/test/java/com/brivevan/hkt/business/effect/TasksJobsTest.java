/*
 * Exercises VTask, a deferred task run by execute, together with its finalizers and resources. A
 * delayed task reruns its thunk on each execute unless it is memoized. guarantee runs a finalizer
 * however the body ends and attaches finalizer failures as suppressed exceptions. Finalizers
 * supplies monoids that sequence cleanup tasks, and Resource acquires on use and releases once the
 * body has ended. The log helper appends to a shared list, so tests can assert the order of side
 * effects.
 */
package com.brivevan.hkt.business.effect;

import com.brivevan.hkt.Monoid;
import com.brivevan.hkt.Unit;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class TasksJobsTest {
    /**
     * Bound for assertTimeoutPreemptively, so a waiter that never wakes fails the test instead of
     * hanging it.
     */
    private static final Duration LIMIT = Duration.ofSeconds(10);

    /**
     * Returns a task; the entry is appended only when that task is executed, not when log is
     * called.
     */
    private static VTask<Unit> log(List<String> log, String entry) {
        return VTask.delay(() -> {
            log.add(entry);
            return Unit.INSTANCE;
        });
    }

    @Test
    void b10_tasksAreDeferredComposedMemoizedAndFinalized() throws Throwable {
        AtomicInteger runs = new AtomicInteger();
        // First execute: runs becomes 1, then 10, then 11. Second execute reruns the thunk: 2, 20,
        // 21.
        VTask<Integer> task = VTask.delay(runs::incrementAndGet).map(n -> n * 10).flatMap(n -> VTask.pure(n + 1));
        // Building the chain has not called the thunk yet.
        assertEquals(0, runs.get());
        assertEquals(11, task.execute());
        assertEquals(21, task.execute());
        assertSame(Unit.INSTANCE, VTask.unit().execute());
        assertEquals("done", VTask.fromFuture(CompletableFuture.completedFuture("done")).execute());
        assertThrows(NullPointerException.class, () -> VTask.pure(null));

        // runs is already 2, so the first execute yields 3 and the memoized task returns 3 again
        // without incrementing.
        VTask<Integer> memo = VTask.delay(runs::incrementAndGet).memoize();
        assertEquals(3, memo.execute());
        assertEquals(3, memo.execute());

        List<String> order = new ArrayList<>();
        Monoid<VTask<Unit>> tasks = Finalizers.vtaskMonoid();
        // empty is the identity of the monoid, so the combined finalizer logs only "a" then "b",
        // after the body succeeds.
        VTask<Unit> finalizer = tasks.combine(tasks.combine(log(order, "a"), tasks.empty()), log(order, "b"));
        assertEquals(1, VTask.pure(1).guarantee(finalizer).execute());
        Monoid<IO<Unit>> ios = Finalizers.ioMonoid();
        // The lambda serves as an IO<Unit>; unsafeRun appends "c" after the VTask finalizers have
        // logged.
        ios.combine(() -> { order.add("c"); return Unit.INSTANCE; }, ios.empty()).unsafeRun();
        assertEquals(List.of("a", "b", "c"), order);
    }

    @Test
    void b10_guaranteeRunsEveryFinalizerInOrderAndSuppressesTheirFailures() {
        List<String> order = new ArrayList<>();
        IllegalArgumentException first = new IllegalArgumentException("first");
        IllegalArgumentException second = new IllegalArgumentException("second");
        // Both finalizers throw, yet the combined finalizer still runs the second after the first
        // fails.
        VTask<Unit> both = Finalizers.vtaskMonoid().combine(
                () -> { order.add("1"); throw first; },
                () -> { order.add("2"); throw second; });
        IllegalStateException primary = new IllegalStateException("body");
        VTask<Unit> failing = () -> { throw primary; };

        // The body's failure is rethrown as-is, and both finalizer failures are suppressed onto it
        // in the order they ran.
        assertSame(primary, assertThrows(IllegalStateException.class, () -> failing.guarantee(both).execute()));
        assertArrayEquals(new Throwable[] {first, second}, primary.getSuppressed());
        // After success the first finalizer failure is thrown, later ones suppressed into it.
        assertSame(first, assertThrows(IllegalArgumentException.class, () -> VTask.unit().guarantee(both).execute()));
        assertArrayEquals(new Throwable[] {second}, first.getSuppressed());
        // Each of the two executions ran both finalizers, "1" before "2".
        assertEquals(List.of("1", "2", "1", "2"), order);
    }

    @Test
    void b10_fromFutureUnwrapsFailuresAndNeverCancelsTheFuture() {
        IOException cause = new IOException("io");
        // The future's cause is thrown directly rather than wrapped in an ExecutionException.
        assertSame(cause, assertThrows(IOException.class,
                () -> VTask.fromFuture(CompletableFuture.failedFuture(cause)).execute()));
        CompletableFuture<String> canceled = new CompletableFuture<>();
        canceled.cancel(true);
        assertThrows(CancellationException.class, () -> VTask.fromFuture(canceled).execute());

        CompletableFuture<String> pending = new CompletableFuture<>();
        // With the interrupt flag already set, waiting on the never-completed future throws
        // InterruptedException at once. The finally block clears the flag so it does not leak into
        // later tests.
        Thread.currentThread().interrupt();
        try {
            assertThrows(InterruptedException.class, () -> VTask.fromFuture(pending).execute());
        } finally {
            Thread.interrupted();
        }
        // Interrupting the wait leaves the future pending rather than cancelling it.
        assertFalse(pending.isDone());
    }

    @Test
    void b10_memoizeKeepsFailuresAndRestartsAfterItsOnlyWaiterIsInterrupted() {
        assertTimeoutPreemptively(LIMIT, () -> {
            AtomicInteger failures = new AtomicInteger();
            VTask<Integer> failing = VTask.<Integer>delay(() -> {
                failures.incrementAndGet();
                throw new IllegalStateException("once");
            }).memoize();
            // The memoized failure is replayed: the second execute rethrows without running the
            // thunk again, so failures stays at 1.
            assertThrows(IllegalStateException.class, failing::execute);
            assertThrows(IllegalStateException.class, failing::execute);
            assertEquals(1, failures.get());

            AtomicInteger starts = new AtomicInteger();
            CountDownLatch started = new CountDownLatch(1);
            // The first run signals started and then blocks on a latch nobody counts down, so only
            // interruption can end it. Later runs return their start number.
            VTask<Integer> memo = VTask.<Integer>delay(() -> {
                int start = starts.incrementAndGet();
                if (start == 1) {
                    started.countDown();
                    new CountDownLatch(1).await();
                }
                return start;
            }).memoize();
            AtomicReference<Throwable> waiterFailure = new AtomicReference<>();
            Thread waiter = Thread.ofVirtual().start(() -> {
                try {
                    memo.execute();
                } catch (Throwable failure) {
                    waiterFailure.set(failure);
                }
            });
            // Wait until the first run is blocked, then interrupt the only thread waiting on it.
            started.await();
            waiter.interrupt();
            waiter.join();
            assertInstanceOf(InterruptedException.class, waiterFailure.get());
            // Because its only waiter gave up, the memo starts over. The second run returns 2, and
            // that result is cached.
            assertEquals(2, memo.execute());
            assertEquals(2, memo.execute());
        });
    }

    @Test
    void b16_resourceAcquiresOnUseAndReleasesByHowTheBodyEnded() throws Throwable {
        List<String> order = new ArrayList<>();
        AtomicBoolean releaseFails = new AtomicBoolean();
        IllegalStateException releaseFailure = new IllegalStateException("release");
        // The allocation carries the value "r", a release task that can be made to fail, and a
        // task logging "forced". The last case in this test shows that this third task runs
        // instead of release when the body is interrupted.
        Resource<String> resource = Resource.allocate(VTask.delay(() -> {
            order.add("acquire");
            return new Resource.Allocation<>("r", VTask.delay(() -> {
                order.add("release");
                if (releaseFails.get()) {
                    throw releaseFailure;
                }
                return Unit.INSTANCE;
            }), log(order, "forced"));
        }));
        VTask<Integer> use = resource.use(value -> VTask.delay(() -> {
            order.add("use " + value);
            return value.length();
        }));
        // Building the use task acquires nothing; acquisition happens on execute.
        assertEquals(List.of(), order);
        assertEquals(1, use.execute());
        assertEquals(List.of("acquire", "use r", "release"), order);

        order.clear();
        releaseFails.set(true);
        IOException bodyFailure = new IOException("body");
        // When both the body and the release fail, the body's failure wins and the release failure
        // is suppressed onto it.
        assertSame(bodyFailure, assertThrows(IOException.class,
                () -> resource.use(value -> () -> { throw bodyFailure; }).execute()));
        assertArrayEquals(new Throwable[] {releaseFailure}, bodyFailure.getSuppressed());
        // releaseFails is still set, so rerunning the earlier successful use acquires again and
        // throws the release failure itself.
        assertSame(releaseFailure, assertThrows(IllegalStateException.class, use::execute));

        order.clear();
        assertThrows(InterruptedException.class,
                () -> resource.use(value -> () -> { throw new InterruptedException(); }).execute());
        // An interrupted body skips the normal release and runs only the forced task.
        assertEquals(List.of("acquire", "forced"), order);
    }
}
