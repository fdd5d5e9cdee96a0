package com.brivevan.hkt.business.context;

import com.brivevan.hkt.Semigroup;
import com.brivevan.hkt.business.capability.combinable.Combinable;
import com.brivevan.hkt.business.capability.combinable.WriterCombinable;

import java.util.Objects;
import java.util.function.BiFunction;

/**
 * A value together with the log written while computing it.
 *
 * @param log       the log written so far
 * @param value     the value
 * @param semigroup appends two logs, the left one first
 * @param <W>       the log type
 * @param <A>       the value type
 */
public record WriterPath<W, A>(W log, A value, Semigroup<W> semigroup) implements WriterCombinable<W, A> {

    public WriterPath {
        Objects.requireNonNull(log, "log");
        Objects.requireNonNull(value, "value");
        Objects.requireNonNull(semigroup, "semigroup");
    }

    /**
     * Combines both values with fn and both logs with this path's semigroup, this log first.
     *
     * @throws IllegalArgumentException if b is not a WriterPath
     */
    @Override
    public <B, R> WriterPath<W, R> zipWith(Combinable<B> b, BiFunction<? super A, ? super B, ? extends R> fn) {
        Objects.requireNonNull(fn, "fn");
        if (!(b instanceof WriterPath<?, B> path)) {
            throw new IllegalArgumentException("zipWith requires WriterPath, got: " + b.getClass());
        }
        // Only the receiver's W is known; the argument's log type is trusted unchecked.
        @SuppressWarnings("unchecked")
        W otherLog = (W) path.log();
        return new WriterPath<>(
                Objects.requireNonNull(semigroup.combine(log, otherLog), "combine result"),
                Objects.requireNonNull(fn.apply(value, path.value()), "fn result"),
                semigroup);
    }
}
