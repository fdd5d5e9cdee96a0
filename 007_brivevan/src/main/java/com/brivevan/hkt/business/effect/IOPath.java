package com.brivevan.hkt.business.effect;

import com.brivevan.hkt.business.capability.combinable.Combinable;
import com.brivevan.hkt.business.capability.combinable.IOCombinable;

import java.util.Objects;
import java.util.function.BiFunction;

/**
 * A deferred side effect producing a value.
 *
 * @param run the underlying effect
 * @param <A> the value type
 */
public record IOPath<A>(IO<A> run) implements IOCombinable<A> {

    public IOPath {
        Objects.requireNonNull(run, "run");
    }

    /**
     * Describes running this effect, then b's, and combining their values with fn. Nothing runs
     * here; each unsafeRun of the result runs both again.
     *
     * @throws IllegalArgumentException if b is not an IOPath
     */
    @Override
    public <B, R> IOPath<R> zipWith(Combinable<B> b, BiFunction<? super A, ? super B, ? extends R> fn) {
        Objects.requireNonNull(fn, "fn");
        if (!(b instanceof IOPath<B> other)) {
            throw new IllegalArgumentException("zipWith requires IOPath, got: " + b.getClass());
        }
        IO<R> combined = () -> Objects.requireNonNull(
                fn.apply(run.unsafeRun(), other.run().unsafeRun()), "fn result");
        return new IOPath<>(combined);
    }
}
