package com.brivevan.hkt.business.effect;

import com.brivevan.hkt.business.capability.combinable.Combinable;
import com.brivevan.hkt.business.capability.combinable.VTaskCombinable;

import java.util.Objects;
import java.util.function.BiFunction;

/**
 * A deferred task producing a value.
 *
 * @param run the underlying task
 * @param <A> the value type
 */
public record VTaskPath<A>(VTask<A> run) implements VTaskCombinable<A> {

    public VTaskPath {
        Objects.requireNonNull(run, "run");
    }

    /**
     * Describes running this task, then b's, on the calling thread and combining their values with
     * fn. Nothing runs here; each execute of the result runs both again, and a failure of either
     * ends it unchanged.
     *
     * @throws IllegalArgumentException if b is not a VTaskPath
     */
    @Override
    public <B, R> VTaskPath<R> zipWith(Combinable<B> b, BiFunction<? super A, ? super B, ? extends R> fn) {
        Objects.requireNonNull(fn, "fn");
        if (!(b instanceof VTaskPath<B> other)) {
            throw new IllegalArgumentException("zipWith requires VTaskPath, got: " + b.getClass());
        }
        VTask<R> combined = () -> Objects.requireNonNull(
                fn.apply(run.execute(), other.run().execute()), "fn result");
        return new VTaskPath<>(combined);
    }
}
