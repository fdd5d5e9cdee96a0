package com.brivevan.hkt.business.effect;

import com.brivevan.hkt.business.capability.combinable.Combinable;
import com.brivevan.hkt.business.capability.combinable.FutureCombinable;

import java.util.Objects;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiFunction;

/**
 * A value that a CompletableFuture will deliver.
 *
 * @param run the underlying future
 * @param <A> the value type
 */
public record CompletableFuturePath<A>(CompletableFuture<A> run) implements FutureCombinable<A> {

    public CompletableFuturePath {
        Objects.requireNonNull(run, "run");
    }

    /**
     * Combines both results with fn once both futures complete, without waiting here. If either
     * fails, or fn throws, the combined future fails with that failure.
     *
     * @throws IllegalArgumentException if b is not a CompletableFuturePath
     */
    @Override
    public <B, R> CompletableFuturePath<R> zipWith(
            Combinable<B> b, BiFunction<? super A, ? super B, ? extends R> fn) {
        Objects.requireNonNull(fn, "fn");
        if (!(b instanceof CompletableFuturePath<B> other)) {
            throw new IllegalArgumentException("zipWith requires CompletableFuturePath, got: " + b.getClass());
        }
        return new CompletableFuturePath<>(run.thenCombine(other.run(),
                (first, second) -> Objects.requireNonNull(fn.apply(first, second), "fn result")));
    }
}
