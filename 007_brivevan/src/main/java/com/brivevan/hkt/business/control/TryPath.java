package com.brivevan.hkt.business.control;

import com.brivevan.hkt.Either;
import com.brivevan.hkt.business.capability.combinable.Combinable;
import com.brivevan.hkt.business.capability.combinable.TryCombinable;

import java.util.Objects;
import java.util.function.BiFunction;

/**
 * A computation that has either failed with a throwable (left) or succeeded with a value (right).
 *
 * @param run the outcome, the failure on the left
 * @param <A> the value type
 */
public record TryPath<A>(Either<Throwable, A> run) implements TryCombinable<A> {

    public TryPath {
        Objects.requireNonNull(run, "run");
    }

    /**
     * Combines two successes with fn. The first failure wins, this one's if both failed, and fn is
     * then not called.
     *
     * @throws IllegalArgumentException if b is not a TryPath
     */
    @Override
    public <B, R> TryPath<R> zipWith(Combinable<B> b, BiFunction<? super A, ? super B, ? extends R> fn) {
        Objects.requireNonNull(fn, "fn");
        if (!(b instanceof TryPath<B> other)) {
            throw new IllegalArgumentException("zipWith requires TryPath, got: " + b.getClass());
        }
        return switch (run) {
            case Either.Left<Throwable, A> failure -> new TryPath<>(Either.left(failure.value()));
            case Either.Right<Throwable, A> first -> switch (other.run()) {
                case Either.Left<Throwable, B> failure -> new TryPath<>(Either.left(failure.value()));
                case Either.Right<Throwable, B> second -> new TryPath<>(Either.right(
                        Objects.requireNonNull(fn.apply(first.value(), second.value()), "fn result")));
            };
        };
    }
}
