/*
 * Tests the concurrency building blocks: queues, deferred values, fibers, supervisors, signalling
 * refs, executor resources and thread configuration. `run` executes a VTask, while `value` and
 * `error` join a fiber and insist on a Succeeded or Errored outcome, so any other outcome fails
 * the test. `blocked` gives a task that parks until interrupted and signals a latch once it is
 * running. That lets a test cancel only after the task has really started. Each test that can
 * block runs under a ten-second preemptive timeout, so a missed wake-up fails instead of hanging.
 */
package com.brivevan.hkt.business.concurrent;

import com.brivevan.hkt.App;
import com.brivevan.hkt.Maybe;
import com.brivevan.hkt.Unit;
import com.brivevan.hkt.business.data.StateResult;
import com.brivevan.hkt.business.effect.VTask;
import com.brivevan.hkt.business.stream.FStream;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ConcurrentJobsTest {
    private static final Duration LIMIT = Duration.ofSeconds(10);
    /**
     * A shutdown policy built from a five-second duration, shared by the executor tests that
     * expect a prompt release.
     */
    private static final ExecutorShutdownPolicy POLICY = ExecutorShutdownPolicy.of(Duration.ofSeconds(5));

    /**
     * Narrows the kind to VTask and executes it, passing on anything it throws.
     */
    private static <A> A run(App<VTask.Mu, A> task) throws Throwable {
        return ((VTask<A>) task).execute();
    }

    /**
     * A Succeeded outcome holds its result as a task, which must be run once more to get the
     * value.
     */
    private static <A> A value(Fiber<VTask.Mu, Throwable, A> fiber) throws Throwable {
        Outcome<VTask.Mu, Throwable, A> outcome = run(fiber.join());
        if (outcome instanceof Outcome.Succeeded<VTask.Mu, Throwable, A> succeeded) {
            return run(succeeded.result());
        }
        return fail("not succeeded: " + outcome);
    }

    private static <A> Throwable error(Fiber<VTask.Mu, Throwable, A> fiber) throws Throwable {
        Outcome<VTask.Mu, Throwable, A> outcome = run(fiber.join());
        if (outcome instanceof Outcome.Errored<VTask.Mu, Throwable, A> errored) {
            return errored.error();
        }
        return fail("not errored: " + outcome);
    }

    /** Waits on a latch nobody opens, until interrupted. */
    private static VTask<Integer> blocked(CountDownLatch started) {
        return VTask.delay(() -> {
            // Counts down before blocking, so the test can wait until the task is inside the await
            // before cancelling it.
            started.countDown();
            // A fresh latch that no one can reach, so this await can only end by an
            // InterruptedException.
            new CountDownLatch(1).await();
            return 0;
        });
    }

    @Test
    void b11_queuesOfferTakeAndShutDownByStrategy() throws Throwable {
        // Creating a queue is itself a task and has to be executed to get the queue.
        VQueue<Integer> bounded = VQueue.<Integer>bounded(2).execute();
        assertTrue(bounded.offer(1).execute());
        assertTrue(bounded.tryOffer(2).execute());
        // With both slots taken, tryOffer reports false instead of waiting.
        assertFalse(bounded.tryOffer(3).execute());
        assertEquals(2, bounded.size().execute());
        assertEquals(2, bounded.capacity());
        // take and poll return elements in the order they were offered. Polling an empty queue
        // gives none instead of blocking.
        assertEquals(1, bounded.take().execute());
        assertEquals(Maybe.some(2), bounded.poll().execute());
        assertEquals(Maybe.none(), bounded.poll().execute());

        VQueue<Integer> dropping = VQueue.<Integer>dropping(1).execute();
        assertTrue(dropping.offer(1).execute());
        // A full dropping queue refuses the new element and keeps the old one.
        assertFalse(dropping.offer(2).execute());
        assertEquals(List.of(1), dropping.takeUpTo(5).execute());
        VQueue<Integer> sliding = VQueue.<Integer>sliding(2).execute();
        for (int i = 1; i <= 3; i++) {
            // A sliding queue accepts every offer and drops its oldest element when full, so
            // offering 3 evicts 1 and leaves [2, 3].
            assertTrue(sliding.offer(i).execute());
        }
        assertEquals(List.of(2, 3), sliding.takeUpTo(5).execute());
        VQueue<Integer> unbounded = VQueue.<Integer>unbounded().execute();
        assertEquals(Integer.MAX_VALUE, unbounded.capacity());
        unbounded.offer(7).execute();
        unbounded.offer(8).execute();
        // takeUpTo(1) returns at most one element, so 8 stays queued.
        assertEquals(List.of(7), unbounded.takeUpTo(1).execute());

        unbounded.shutdown().execute();
        unbounded.awaitShutdown().execute();
        assertTrue(unbounded.isShutdown().execute());
        assertThrows(VQueueShutdownException.class, () -> unbounded.offer(9).execute());
        // A capacity of 0 is refused when bounded is called, before any task is executed.
        assertThrows(IllegalArgumentException.class, () -> VQueue.bounded(0));
    }

    @Test
    void b11_blockedTakersAndOfferersWakeOnOfferTakeAndShutdown() {
        assertTimeoutPreemptively(LIMIT, () -> {
            VQueue<Integer> queue = VQueue.<Integer>bounded(1).execute();
            // The taker starts on an empty queue and waits until the offer below wakes it.
            VTaskFiber<Integer> taker = VTaskFiber.start(queue.take());
            queue.offer(1).execute();
            assertEquals(1, value(taker));
            queue.offer(2).execute();
            // The queue of capacity 1 already holds 2, so this offer waits. The take that follows
            // frees the slot and lets it finish with true.
            VTaskFiber<Boolean> offerer = VTaskFiber.start(queue.offer(3));
            assertEquals(2, queue.take().execute());
            assertTrue(value(offerer));

            // The queue holds 3 again, so this offer blocks, as does the take on the empty queue.
            // Shutting both queues down must end the two waits with VQueueShutdownException as
            // their error.
            VTaskFiber<Boolean> full = VTaskFiber.start(queue.offer(4));
            VQueue<Integer> empty = VQueue.<Integer>unbounded().execute();
            VTaskFiber<Integer> waiting = VTaskFiber.start(empty.take());
            queue.shutdown().execute();
            empty.shutdown().execute();
            assertInstanceOf(VQueueShutdownException.class, error(full));
            assertInstanceOf(VQueueShutdownException.class, error(waiting));
        });
    }

    @Test
    void b12_deferredIsSetOnceAndWakesItsWaiters() {
        assertTimeoutPreemptively(LIMIT, () -> {
            Deferred<String> deferred = Deferred.<String>create().execute();
            assertEquals(Maybe.none(), deferred.tryGet().execute());
            VTaskFiber<String> waiter = VTaskFiber.start(deferred.get());
            // Only the first complete succeeds. The second returns false and leaves "a" in place
            // for the waiter and for tryGet.
            assertTrue(deferred.complete("a").execute());
            assertFalse(deferred.complete("b").execute());
            assertEquals("a", value(waiter));
            assertEquals(Maybe.some("a"), deferred.tryGet().execute());
        });
    }

    @Test
    void b13_fibersJoinWithTheirOutcomeAndCancelByInterruption() {
        assertTimeoutPreemptively(LIMIT, () -> {
            VTaskFiber<Integer> ok = VTaskFiber.start(VTask.pure(1));
            assertEquals(1, value(ok));
            // Cancelling a fiber that has already finished leaves its Succeeded outcome in place.
            ok.cancel().execute();
            assertTrue(run(ok.join()).isSucceeded());

            IllegalStateException boom = new IllegalStateException("boom");
            // The thrown exception comes back as the fiber's error, as the same instance.
            assertSame(boom, error(VTaskFiber.start(() -> { throw boom; })));
            // A task producing null cannot succeed, since its value is lifted with pure.
            assertInstanceOf(NullPointerException.class, error(VTaskFiber.<Integer>start(() -> null)));

            CountDownLatch started = new CountDownLatch(1);
            VTaskFiber<Integer> stuck = VTaskFiber.start(blocked(started));
            // Waits until the task is blocked, so the cancel interrupts a running await and the
            // outcome is Canceled.
            started.await();
            stuck.cancel().execute();
            assertTrue(run(stuck.join()).isCanceled());
        });
    }

    @Test
    void b14_supervisorCancelsOrAwaitsItsFibersOnRelease() {
        assertTimeoutPreemptively(LIMIT, () -> {
            CountDownLatch started = new CountDownLatch(1);
            AtomicReference<Supervisor> scope = new AtomicReference<>();
            // In the default mode, releasing the supervisor cancels fibers that are still running.
            // The body waits until the blocked task has started and then lets its fiber escape the
            // scope, so its outcome can be read after release.
            Fiber<VTask.Mu, Throwable, Integer> canceled = Supervisor.resource().use(supervisor -> {
                scope.set(supervisor);
                return supervisor.supervise(blocked(started))
                        .flatMap(fiber -> VTask.delay(() -> {
                            started.await();
                            return fiber;
                        }));
            }).execute();
            assertTrue(run(canceled.join()).isCanceled());
            // A supervisor that has been released refuses new work with IllegalStateException.
            assertThrows(IllegalStateException.class, () -> scope.get().supervise(VTask.unit()).execute());

            // In AWAIT mode, release waits for the 20 ms task instead of cancelling it, so the
            // escaped fiber has succeeded with 5.
            Fiber<VTask.Mu, Throwable, Integer> awaited = Supervisor.resource(Supervisor.ShutdownMode.AWAIT)
                    .use(supervisor -> supervisor.supervise(VTask.delay(() -> {
                        Thread.sleep(20);
                        return 5;
                    }))).execute();
            assertEquals(5, value(awaited));
        });
    }

    @Test
    void b15_signallingRefUpdatesAndStreamsItsValues() {
        assertTimeoutPreemptively(LIMIT, () -> {
            // The ref starts at 1. Then set gives 2, update gives 3, and modify stores 30 and
            // returns "was 3". The compare-and-set from 3 fails because the value is 30, and the
            // one from 30 to 4 succeeds.
            SignallingRef<VTask.Mu, Integer> ref = SignallingRef.of(1).execute();
            run(ref.set(2));
            run(ref.update(x -> x + 1));
            assertEquals("was 3", run(ref.modify(x -> new StateResult<>(x * 10, "was " + x))));
            assertFalse(run(ref.compareAndSet(3, 0)));
            assertTrue(run(ref.compareAndSet(30, 4)));
            assertEquals(4, run(ref.get()));
            // The continuous stream's first pull emits the current value, 4.
            var now = (FStream.Emit<VTask.Mu, Integer>) run(ref.continuous().pull());
            assertEquals(4, now.value());

            // The discrete stream first emits the current value. After two sets, the next pull
            // gives only the latest, 6, and the value 5 in between is never delivered.
            var first = (FStream.Emit<VTask.Mu, Integer>) run(ref.discrete().pull());
            assertEquals(4, first.value());
            run(ref.set(5));
            run(ref.set(6));
            var latest = (FStream.Emit<VTask.Mu, Integer>) run(first.tail().pull());
            assertEquals(6, latest.value());
            // Closing ends a pull that waits for the next change.
            var waiting = VTaskFiber.start((VTask<FStream.Step<VTask.Mu, Integer>>) latest.tail().pull());
            // Closing the tail ends the fiber's pending pull with Done instead of a value.
            run(latest.tail().close());
            assertInstanceOf(FStream.Done.class, value(waiting));
        });
    }

    @Test
    void b16_executorResourcesRunWorkAndTerminateOnRelease() {
        assertTimeoutPreemptively(LIMIT, () -> {
            AtomicReference<ExecutorService> seen = new AtomicReference<>();
            // A fixed pool of two platform threads named with the prefix "fx-" and counted from 0.
            // The first task runs on "fx-0".
            String name = ExecutorResources.fixed(2, ThreadConfig.platform("fx-"), POLICY)
                    .use(executor -> VTask.delay(() -> {
                        seen.set(executor);
                        return executor.submit(() -> Thread.currentThread().getName()).get();
                    })).execute();
            assertEquals("fx-0", name);
            // Once use has finished, the executor has been shut down and has terminated.
            assertTrue(seen.get().isTerminated());
            boolean virtual = ExecutorResources.virtualPerTask(ThreadConfig.virtual("v-"), POLICY)
                    .use(executor -> VTask.delay(() -> {
                        seen.set(executor);
                        return executor.submit(() -> Thread.currentThread().isVirtual()).get();
                    })).execute();
            assertTrue(virtual);
            assertTrue(seen.get().isTerminated());
            // A per-task virtual executor cannot be built from a platform thread configuration.
            assertThrows(IllegalArgumentException.class,
                    () -> ExecutorResources.virtualPerTask(ThreadConfig.platform("p-"), POLICY));
        });
    }

    @Test
    void b16_interruptionForcesShutdownAndAStuckExecutorFailsItsRelease() {
        assertTimeoutPreemptively(LIMIT, () -> {
            // With a graceful wait of an hour, only the forced release ends in time.
            var patient = new ExecutorShutdownPolicy(Duration.ofHours(1), Duration.ofSeconds(5));
            AtomicReference<ExecutorService> seen = new AtomicReference<>();
            CountDownLatch started = new CountDownLatch(1);
            // The body throws InterruptedException after its submitted task is running. Release
            // then has to force the shutdown, interrupting that task's hour-long wait, so the
            // executor terminates and the exception reaches the caller.
            assertThrows(InterruptedException.class, () -> ExecutorResources.managed(
                    VTask.delay(Executors::newSingleThreadExecutor), patient).use(executor -> VTask.delay(() -> {
                        seen.set(executor);
                        executor.submit(() -> {
                            started.countDown();
                            return new CountDownLatch(1).await(1, TimeUnit.HOURS);
                        });
                        started.await();
                        throw new InterruptedException();
                    })).execute());
            assertTrue(seen.get().isTerminated());

            CountDownLatch ignoring = new CountDownLatch(1);
            CountDownLatch stop = new CountDownLatch(1);
            // A zero graceful wait, with a task that ignores interrupts, leaves the executor
            // unable to terminate. Release reports this as ExecutorTerminationException.
            var impatient = ExecutorShutdownPolicy.of(Duration.ZERO);
            assertThrows(ExecutorTerminationException.class, () -> ExecutorResources.fixed(
                    1, ThreadConfig.platform("stuck-"), impatient).use(executor -> VTask.delay(() -> {
                        executor.submit(() -> {
                            ignoring.countDown();
                            while (true) {
                                try {
                                    stop.await();
                                    return;
                                } catch (InterruptedException ignored) {
                                    // keeps running, as a task deaf to interrupts would
                                }
                            }
                        });
                        ignoring.await();
                        return Unit.INSTANCE;
                    })).execute());
            // Lets the stuck task return, so its thread does not outlive the test.
            stop.countDown();
        });
    }

    @Test
    void b17_threadConfigBuildsConfiguredFactories() {
        Thread.UncaughtExceptionHandler handler = (thread, failure) -> { };
        // startingAt(5) makes the first thread "p-5". The daemon flag, priority and
        // uncaught-exception handler are applied to every thread the factory makes.
        Thread platform = ThreadConfig.platform("p-").startingAt(5).daemon(false)
                .priority(Thread.MAX_PRIORITY).onUncaughtException(handler).factory().newThread(() -> { });
        assertEquals("p-5", platform.getName());
        assertFalse(platform.isDaemon());
        assertFalse(platform.isVirtual());
        assertEquals(Thread.MAX_PRIORITY, platform.getPriority());
        assertSame(handler, platform.getUncaughtExceptionHandler());
        Thread virtual = ThreadConfig.virtual("v-").factory().newThread(() -> { });
        assertTrue(virtual.isVirtual());
        // Virtual thread names count from 0 unless told otherwise.
        assertEquals("v-0", virtual.getName());
        // Virtual threads are always daemon threads, so asking for a non-daemon one is refused.
        assertThrows(IllegalArgumentException.class, () -> ThreadConfig.virtual("v-").daemon(false));
    }
}
