package com.brivevan.hkt.business.control;

import com.brivevan.hkt.Maybe;
import com.brivevan.hkt.business.capability.combinable.Combinable;
import com.brivevan.hkt.business.capability.combinable.MaybeCombinable;

import java.util.Objects;
import java.util.function.BiFunction;

/**
 * An optional value on the path: an empty one ends every later zip.
 *
 * @param run the underlying maybe
 * @param <A> the value type
 */
public record MaybePath<A>(Maybe<A> run) implements MaybeCombinable<A> {

    public MaybePath {
        Objects.requireNonNull(run, "run");
    }

    /**
     * Combines two present values with fn; empty if either side is, and fn is then not called.
     *
     * @throws IllegalArgumentException if b is not a MaybePath
     */
    @Override
    public <B, R> MaybePath<R> zipWith(Combinable<B> b, BiFunction<? super A, ? super B, ? extends R> fn) {
        Objects.requireNonNull(fn, "fn");
        if (!(b instanceof MaybePath<B> other)) {
            throw new IllegalArgumentException("zipWith requires MaybePath, got: " + b.getClass());
        }
        if (!run.isDefined() || !other.run().isDefined()) {
            return new MaybePath<>(Maybe.none());
        }
        return new MaybePath<>(Maybe.some(
                Objects.requireNonNull(fn.apply(run.get(), other.run().get()), "fn result")));
    }
}
