package com.brivevan.hkt.business.context;

import com.brivevan.hkt.business.capability.combinable.Combinable;
import com.brivevan.hkt.business.capability.combinable.ReaderCombinable;

import java.util.Objects;
import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * A value read from an environment of type R.
 *
 * @param run reads the value from the environment
 * @param <R> the environment type
 * @param <A> the value type
 */
public record ReaderPath<R, A>(Function<R, A> run) implements ReaderCombinable<R, A> {

    public ReaderPath {
        Objects.requireNonNull(run, "run");
    }

    /**
     * Reads both values from the same environment, this one first, and combines them with fn.
     * Nothing is read until the result's run is applied.
     *
     * @throws IllegalArgumentException if b is not a ReaderPath
     */
    @Override
    public <B, C> ReaderPath<R, C> zipWith(Combinable<B> b, BiFunction<? super A, ? super B, ? extends C> fn) {
        Objects.requireNonNull(fn, "fn");
        if (!(b instanceof ReaderPath<?, B> path)) {
            throw new IllegalArgumentException("zipWith requires ReaderPath, got: " + b.getClass());
        }
        // Only the receiver's R is known; the argument's environment type is trusted unchecked.
        @SuppressWarnings("unchecked")
        Function<R, B> other = (Function<R, B>) path.run();
        return new ReaderPath<>(environment -> Objects.requireNonNull(
                fn.apply(run.apply(environment), other.apply(environment)), "fn result"));
    }
}
