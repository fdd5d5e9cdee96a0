/*
 * Shares one evaluation of a source VTask among all callers of the memoized task. The first caller
 * starts the source on a fiber and publishes a future. Concurrent callers join that future, and
 * later callers read the finished result, whether a value or a failure. All state changes happen
 * under the instance lock. A generation counter plus an identity check on the future keep a
 * canceled run from marking a newer run finished. If every waiting caller is interrupted before
 * completion, the fiber is canceled and the next call starts afresh.
 */
package com.brivevan.hkt.business.effect;

import com.brivevan.hkt.business.concurrent.VTaskFiber;

import java.util.concurrent.CompletableFuture;

import org.jspecify.annotations.Nullable;

/**
 * Shared evaluation state behind a memoized {@link VTask}.
 */
final class VTaskMemoization<A> {
    /**
     * FINISHED is final. EVALUATING returns to UNEVALUATED only when its last waiter leaves before
     * the result exists.
     */
    private enum Phase {
        UNEVALUATED,
        EVALUATING,
        FINISHED
    }

    private final VTask<A> source;
    private Phase phase = Phase.UNEVALUATED;
    /**
     * Increases once per started run, so a run that finishes after being abandoned fails the
     * generation check in runSource.
     */
    private long generation;
    /**
     * Counts callers currently waiting on the running result; it is reset to zero whenever a run
     * starts or finishes.
     */
    private int subscribers;
    private @Nullable CompletableFuture<A> result;
    private @Nullable VTaskFiber<A> fiber;

    private VTaskMemoization(VTask<A> source) {
        this.source = source;
    }

    static <A> VTask<A> memoize(VTask<A> source) {
        VTaskMemoization<A> memoization = new VTaskMemoization<>(source);
        // Each call of the returned task goes through evaluate on this shared instance.
        return memoization::evaluate;
    }

    private A evaluate() throws Throwable {
        final long subscribedGeneration;
        final CompletableFuture<A> subscribed;
        synchronized (this) {
            if (phase == Phase.FINISHED) {
                // A finished run replays its stored value or failure without running the source
                // again.
                return await(finishedResult());
            }
            if (phase == Phase.UNEVALUATED) {
                phase = Phase.EVALUATING;
                subscribers = 0;
                subscribedGeneration = ++generation;
                subscribed = new CompletableFuture<>();
                result = subscribed;
                VTask<A> evaluation = () -> runSource(subscribedGeneration, subscribed);
                // The fiber is started while the lock is held, so no other caller can see
                // EVALUATING without a result cell and a fiber.
                fiber = VTaskFiber.start(evaluation);
            } else {
                subscribedGeneration = generation;
                subscribed = evaluatingResult();
            }
            // Counted under the same lock that chose the future, so unsubscribe always sees this
            // caller.
            subscribers++;
        }
        try {
            return await(subscribed);
        } catch (InterruptedException interrupted) {
            // Only interruption of this waiter is handled here; a failure of the source itself
            // reaches every waiter unchanged.
            unsubscribe(subscribedGeneration, subscribed, interrupted);
            throw interrupted;
        }
    }

    private A runSource(long evaluationGeneration, CompletableFuture<A> evaluationResult) throws Throwable {
        try {
            A value = source.execute();
            evaluationResult.complete(value);
            return value;
        } catch (Throwable failure) {
            evaluationResult.completeExceptionally(failure);
            throw failure;
        } finally {
            synchronized (this) {
                // Only the run that still owns the current state may close it; a run that was
                // canceled and replaced leaves the newer state alone.
                if (phase == Phase.EVALUATING
                        && generation == evaluationGeneration
                        && result == evaluationResult) {
                    phase = Phase.FINISHED;
                    subscribers = 0;
                    fiber = null;
                }
            }
        }
    }

    /**
     * Removes an interrupted subscriber and cancels the running evaluation
     * once no subscriber is left.
     */
    private void unsubscribe(
            long subscribedGeneration,
            CompletableFuture<A> subscribed,
            InterruptedException interruption
    ) {
        VTaskFiber<A> toCancel = null;
        synchronized (this) {
            if (phase == Phase.EVALUATING
                    && generation == subscribedGeneration
                    && result == subscribed) {
                subscribers--;
                // The result arrived before the finally block in runSource ran, so this caller
                // records completion instead.
                if (subscribed.isDone()) {
                    phase = Phase.FINISHED;
                    subscribers = 0;
                    fiber = null;
                } else if (subscribers == 0) {
                    phase = Phase.UNEVALUATED;
                    result = null;
                    toCancel = fiber;
                    fiber = null;
                }
            }
        }
        if (toCancel != null) {
            // Clears this thread's interrupt flag so that waiting for the cancellation is not cut
            // short by the pending interrupt.
            Thread.interrupted();
            try {
                toCancel.cancel().execute();
            } catch (Throwable cancellationFailure) {
                interruption.addSuppressed(cancellationFailure);
            } finally {
                // Restores the flag before the interruption is rethrown to the caller.
                Thread.currentThread().interrupt();
            }
        }
    }

    private CompletableFuture<A> evaluatingResult() {
        CompletableFuture<A> current = result;
        if (current == null) {
            throw new IllegalStateException("evaluating memoization has no result cell");
        }
        return current;
    }

    private CompletableFuture<A> finishedResult() {
        CompletableFuture<A> current = result;
        if (current == null) {
            throw new IllegalStateException("finished memoization has no result cell");
        }
        return current;
    }

    private static <A> A await(CompletableFuture<A> result) throws Throwable {
        // Waiting goes through VTask.fromFuture, so the outcome surfaces as that task's result or
        // thrown failure.
        return VTask.fromFuture(result).execute();
    }
}
