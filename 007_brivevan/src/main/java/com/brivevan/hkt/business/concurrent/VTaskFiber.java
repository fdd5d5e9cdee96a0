/*
 * Runs one VTask on its own virtual thread and records how it ended in a CompletableFuture.
 * Cancellation sets a flag and interrupts the thread; the flag, read after the task stops, decides
 * that the outcome is Canceled. join blocks on the future, while cancel and awaitTermination join
 * the thread itself.
 */
package com.brivevan.hkt.business.concurrent;

import com.brivevan.hkt.Unit;
import com.brivevan.hkt.business.effect.VTask;

import java.util.Objects;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.jspecify.annotations.Nullable;

public final class VTaskFiber<A> implements Fiber<VTask.Mu, Throwable, A> {
    private final CompletableFuture<Outcome<VTask.Mu, Throwable, A>> outcome =
            new CompletableFuture<>();
    private final AtomicBoolean cancellationRequested = new AtomicBoolean();
    /**
     * Set before the thread starts, so a cancel right after start can still interrupt it, and
     * cleared when run ends.
     */
    private final AtomicReference<@Nullable Thread> runner = new AtomicReference<>();
    private final Runnable onTerminated;

    private VTaskFiber(final Runnable onTerminated) {
        this.onTerminated = Objects.requireNonNull(onTerminated, "onTerminated");
    }

    public static <A> VTaskFiber<A> start(final VTask<A> task) {
        return start(task, () -> {
        });
    }

    /**
     * This package-private overload lets Supervisor pass a callback that runs after the outcome is
     * recorded and the runner cleared.
     */
    static <A> VTaskFiber<A> start(
            final VTask<A> task,
            final Runnable onTerminated
    ) {
        Objects.requireNonNull(task, "task");
        final VTaskFiber<A> fiber = new VTaskFiber<>(onTerminated);
        final Thread thread = Thread.ofVirtual().unstarted(() -> fiber.run(task));
        fiber.runner.set(thread);
        thread.start();
        return fiber;
    }

    @Override
    public VTask<Unit> cancel() {
        return VTask.delay(() -> {
            requestCancellation();
            awaitTermination();
            return Unit.INSTANCE;
        });
    }

    @Override
    public VTask<Outcome<VTask.Mu, Throwable, A>> join() {
        return VTask.delay(() -> {
            try {
                return outcome.get();
            } catch (ExecutionException exception) {
                throw new IllegalStateException(
                        "Fiber outcome completion failed",
                        exception.getCause()
                );
            } catch (InterruptedException interrupted) {
                Thread.currentThread().interrupt();
                throw interrupted;
            }
        });
    }

    void requestCancellation() {
        // A finished fiber keeps its Succeeded or Errored outcome instead of being marked
        // canceled.
        if (outcome.isDone()) {
            return;
        }
        cancellationRequested.set(true);
        final Thread thread = runner.get();
        if (thread != null) {
            thread.interrupt();
        }
    }

    void awaitTermination() throws InterruptedException {
        final Thread thread = runner.get();
        if (thread != null) {
            thread.join();
        }
    }

    private void run(final VTask<A> task) {
        try {
            final A value = task.execute();
            // A cancellation request wins over whatever the task produced: a task that ignores the
            // interrupt and returns 42 still ends Canceled.
            outcome.complete(cancellationRequested.get()
                    ? Outcome.canceled()
                    : Outcome.succeeded(VTask.pure(value)));
        } catch (Throwable error) {
            outcome.complete(cancellationRequested.get()
                    ? Outcome.canceled()
                    : Outcome.errored(error));
        } finally {
            // The runner is cleared before onTerminated runs, so awaitTermination can return while
            // the callback is still running.
            runner.set(null);
            onTerminated.run();
        }
    }
}
