package com.brivevan.hkt;

import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * A value that is either present ({@link Some}) or absent ({@link None}). A present value is never
 * null.
 *
 * @param <A> 值类型
 */
public sealed interface Maybe<A> permits Maybe.Some, Maybe.None {

    static <A> Maybe<A> some(final A value) {
        return new Some<>(value);
    }

    static <A> Maybe<A> none() {
        return new None<>();
    }

    boolean isDefined();

    default boolean isEmpty() {
        return !isDefined();
    }

    /**
     * The present value; an empty Maybe throws NoSuchElementException.
     */
    A get();

    /**
     * Calls mapper once when present. When empty it is never called. A null mapper result fails
     * with "mapper result".
     */
    <B> Maybe<B> map(Function<? super A, ? extends B> mapper);

    /**
     * The present value, or else the supplier's, which runs only when empty.
     */
    A orElseGet(Supplier<? extends A> other);

    /**
     * A present value; null is rejected at construction.
     */
    record Some<A>(A value) implements Maybe<A> {
        public Some {
            Objects.requireNonNull(value, "value");
        }

        @Override
        public boolean isDefined() {
            return true;
        }

        @Override
        public A get() {
            return value;
        }

        @Override
        public <B> Maybe<B> map(final Function<? super A, ? extends B> mapper) {
            Objects.requireNonNull(mapper, "mapper");
            return new Some<>(Objects.requireNonNull(mapper.apply(value), "mapper result"));
        }

        @Override
        public A orElseGet(final Supplier<? extends A> other) {
            return value;
        }
    }

    /**
     * No value.
     */
    record None<A>() implements Maybe<A> {
        @Override
        public boolean isDefined() {
            return false;
        }

        @Override
        public A get() {
            throw new NoSuchElementException("Maybe is empty");
        }

        @Override
        public <B> Maybe<B> map(final Function<? super A, ? extends B> mapper) {
            Objects.requireNonNull(mapper, "mapper");
            return new None<>();
        }

        @Override
        public A orElseGet(final Supplier<? extends A> other) {
            Objects.requireNonNull(other, "other");
            return other.get();
        }
    }
}
