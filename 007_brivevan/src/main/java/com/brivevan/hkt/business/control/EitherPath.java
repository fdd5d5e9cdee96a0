package com.brivevan.hkt.business.control;

import com.brivevan.hkt.Either;
import com.brivevan.hkt.business.capability.combinable.Combinable;
import com.brivevan.hkt.business.capability.combinable.EitherCombinable;

import java.util.Objects;
import java.util.function.BiFunction;

/**
 * An {@link Either} on the path: a right carries the value, a left the error that stops every
 * later zip.
 *
 * @param run the underlying either
 * @param <E> the left (error) type
 * @param <A> the right (value) type
 */
public record EitherPath<E, A>(Either<E, A> run) implements EitherCombinable<E, A> {

    public EitherPath {
        Objects.requireNonNull(run, "run");
    }

    /**
     * Combines two rights with fn. The first left wins, this one's if both are left, and fn is
     * then not called.
     *
     * @throws IllegalArgumentException if b is not an EitherPath
     */
    @Override
    public <B, R> EitherPath<E, R> zipWith(Combinable<B> b, BiFunction<? super A, ? super B, ? extends R> fn) {
        Objects.requireNonNull(fn, "fn");
        if (!(b instanceof EitherPath<?, B> path)) {
            throw new IllegalArgumentException("zipWith requires EitherPath, got: " + b.getClass());
        }
        // Only the receiver's E is known; the argument's left type is trusted unchecked.
        @SuppressWarnings("unchecked")
        EitherPath<E, B> other = (EitherPath<E, B>) path;
        return switch (run) {
            case Either.Left<E, A> left -> new EitherPath<>(Either.left(left.value()));
            case Either.Right<E, A> right -> switch (other.run()) {
                case Either.Left<E, B> left -> new EitherPath<>(Either.left(left.value()));
                case Either.Right<E, B> value -> new EitherPath<>(Either.right(
                        Objects.requireNonNull(fn.apply(right.value(), value.value()), "fn result")));
            };
        };
    }
}
