package com.brivevan.hkt.business.control;

import com.brivevan.hkt.Semigroup;
import com.brivevan.hkt.Validated;
import com.brivevan.hkt.business.capability.combinable.Combinable;
import com.brivevan.hkt.business.capability.combinable.ValidationCombinable;

import java.util.Objects;
import java.util.function.BiFunction;

/**
 * A validated value on the path. The zips stop at the first error; the Accum zips inherited from
 * ValidationAccumulating collect every error through the semigroup instead.
 *
 * @param run       the underlying validated value
 * @param semigroup combines two errors, the left one first
 * @param <E>       the error type
 * @param <A>       the value type
 */
public record ValidationPath<E, A>(Validated<E, A> run, Semigroup<E> semigroup)
        implements ValidationCombinable<E, A>, ValidationAccumulating<E, A> {

    public ValidationPath {
        Objects.requireNonNull(run, "run");
        Objects.requireNonNull(semigroup, "semigroup");
    }

    /**
     * Combines two valid values with fn. The first error wins, this one's if both are invalid, and
     * fn is then not called. The result keeps this path's semigroup.
     *
     * @throws IllegalArgumentException if b is not a ValidationPath
     */
    @Override
    public <B, R> ValidationPath<E, R> zipWith(Combinable<B> b, BiFunction<? super A, ? super B, ? extends R> fn) {
        Objects.requireNonNull(fn, "fn");
        if (!(b instanceof ValidationPath<?, B> path)) {
            throw new IllegalArgumentException("zipWith requires ValidationPath, got: " + b.getClass());
        }
        // Only the receiver's E is known; the argument's error type is trusted unchecked.
        @SuppressWarnings("unchecked")
        Validated<E, B> other = (Validated<E, B>) path.run();
        if (run.isInvalid()) {
            return new ValidationPath<>(Validated.invalid(run.error()), semigroup);
        }
        if (other.isInvalid()) {
            return new ValidationPath<>(Validated.invalid(other.error()), semigroup);
        }
        return new ValidationPath<>(Validated.valid(
                Objects.requireNonNull(fn.apply(run.value(), other.value()), "fn result")), semigroup);
    }
}
