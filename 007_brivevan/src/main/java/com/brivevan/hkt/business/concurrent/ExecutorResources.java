/*
 * Builds Resource<ExecutorService> values that create an executor inside a VTask and pair it with
 * two release tasks: one shuts down gracefully, the other calls shutdownNow first. fixed and
 * virtualPerTask check their inputs, then hand an executor-creating task to managed, which widens
 * its type and wraps each executor in a Resource.Allocation. Both release tasks run terminate. It
 * moves on to shutdownNow when the graceful wait runs out, bounds the forced wait with
 * awaitUninterruptibly, and then fails with an interruption, a termination failure, or both.
 */
package com.brivevan.hkt.business.concurrent;

import com.brivevan.hkt.Unit;
import com.brivevan.hkt.business.effect.Resource;
import com.brivevan.hkt.business.effect.VTask;

import java.time.Duration;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.jspecify.annotations.Nullable;

/**
 * Leak-safe executor resource constructors.
 */
public final class ExecutorResources {
    private ExecutorResources() {
    }

    public static Resource<ExecutorService> fixed(
            int parallelism,
            ThreadConfig threads,
            ExecutorShutdownPolicy shutdownPolicy
    ) {
        // Checked before the executor task is built, so a zero or negative size fails at the call,
        // not when the resource is acquired.
        if (parallelism <= 0) {
            throw new IllegalArgumentException("parallelism must be positive");
        }
        Objects.requireNonNull(threads, "threads");
        return managed(
                VTask.delay(() -> Executors.newFixedThreadPool(
                        parallelism,
                        threads.factory()
                )),
                shutdownPolicy
        );
    }

    public static Resource<ExecutorService> virtualPerTask(
            ThreadConfig threads,
            ExecutorShutdownPolicy shutdownPolicy
    ) {
        Objects.requireNonNull(threads, "threads");
        // Only a VIRTUAL ThreadConfig is accepted, because this executor starts one thread per
        // submitted task from threads.factory().
        if (threads.kind() != ThreadConfig.Kind.VIRTUAL) {
            throw new IllegalArgumentException(
                    "virtualPerTask requires a virtual-thread configuration"
            );
        }
        return managed(
                VTask.delay(() -> Executors.newThreadPerTaskExecutor(threads.factory())),
                shutdownPolicy
        );
    }

    public static Resource<ExecutorService> managed(
            VTask<? extends ExecutorService> acquire,
            ExecutorShutdownPolicy shutdownPolicy
    ) {
        Objects.requireNonNull(acquire, "acquire");
        Objects.requireNonNull(shutdownPolicy, "shutdownPolicy");
        // The identity map turns VTask<? extends ExecutorService> into VTask<ExecutorService>, so
        // the Allocation below is typed as ExecutorService.
        var widened = acquire.<ExecutorService>map(executor -> executor);
        // The second argument is built with forceImmediately false and the third with true; both
        // use the same executor and policy.
        return Resource.allocate(widened.map(executor -> new Resource.Allocation<>(
                executor,
                terminate(executor, shutdownPolicy, false),
                terminate(executor, shutdownPolicy, true)
        )));
    }

    private static VTask<Unit> terminate(
            ExecutorService executor,
            ExecutorShutdownPolicy policy,
            boolean forceImmediately
    ) {
        return VTask.delay(() -> {
            if (forceImmediately) {
                executor.shutdownNow();
            } else {
                executor.shutdown();
            }

            InterruptedException interruption = null;
            var terminated = executor.isTerminated();
            // A forced release skips the graceful wait and goes straight to the bounded wait after
            // shutdownNow.
            if (!forceImmediately && !terminated) {
                try {
                    terminated = executor.awaitTermination(
                            timeoutNanos(policy.gracefulTimeout()),
                            TimeUnit.NANOSECONDS
                    );
                } catch (InterruptedException e) {
                    // The interruption is held, not thrown, so the executor is still forced down
                    // before the task fails.
                    interruption = e;
                }
            }

            if (!terminated) {
                executor.shutdownNow();
                // Waits up to forcedTimeout and keeps waiting through interrupts, so an interrupt
                // cannot cut the forced wait short.
                var forced = awaitUninterruptibly(executor, policy.forcedTimeout());
                terminated = forced.terminated();
                // Keeps the first interruption as the primary exception and attaches any later one
                // as suppressed.
                if (interruption == null) {
                    interruption = forced.interruption();
                } else if (forced.interruption() != null) {
                    interruption.addSuppressed(forced.interruption());
                }
            }

            ExecutorTerminationException terminationFailure = terminated ? null
                    : new ExecutorTerminationException(
                    "executor did not terminate within its shutdown policy"
            );

            // An interruption takes precedence over a termination failure, which is attached as
            // suppressed; the interrupt flag is set again before rethrowing so callers can still
            // see it.
            if (interruption != null) {
                if (terminationFailure != null) {
                    interruption.addSuppressed(terminationFailure);
                }
                Thread.currentThread().interrupt();
                throw interruption;
            }
            if (terminationFailure != null) {
                throw terminationFailure;
            }
            return Unit.INSTANCE;
        });
    }

    private static AwaitResult awaitUninterruptibly(
            ExecutorService executor,
            Duration timeout
    ) {
        var remaining = timeoutNanos(timeout);
        // A fixed deadline makes each retry after an interrupt wait only for the time left, not
        // the full timeout again.
        var deadline = System.nanoTime() + remaining;
        InterruptedException interruption = null;
        while (!executor.isTerminated()) {
            try {
                return new AwaitResult(
                        executor.awaitTermination(remaining, TimeUnit.NANOSECONDS),
                        interruption
                );
            } catch (InterruptedException e) {
                if (interruption == null) {
                    interruption = e;
                } else {
                    interruption.addSuppressed(e);
                }
                remaining = deadline - System.nanoTime();
                if (remaining <= 0) {
                    return new AwaitResult(executor.isTerminated(), interruption);
                }
            }
        }
        // Reached only when a loop check finds the executor already terminated, so no further wait
        // is needed.
        return new AwaitResult(true, interruption);
    }

    private static long timeoutNanos(Duration duration) {
        try {
            // Caps the value at Long.MAX_VALUE >> 1; Duration.toNanos throws ArithmeticException
            // when a duration is too large for a long, and that case gets the same cap.
            return Math.min(duration.toNanos(), Long.MAX_VALUE >> 1);
        } catch (ArithmeticException e) {
            return Long.MAX_VALUE >> 1;
        }
    }

    private record AwaitResult(
            boolean terminated,
            @Nullable
            InterruptedException interruption
    ) {
    }
}
