package com.brivevan.hkt;

import java.util.NoSuchElementException;
import java.util.Objects;

/**
 * Either a valid value or an error. Errors are combined by ValidationPath with a Semigroup, not
 * here. Neither side is ever null.
 *
 * @param <E> 错误类型
 * @param <A> 值类型
 */
public sealed interface Validated<E, A> permits Validated.Valid, Validated.Invalid {

    static <E, A> Validated<E, A> valid(final A value) {
        return new Valid<>(value);
    }

    static <E, A> Validated<E, A> invalid(final E error) {
        return new Invalid<>(error);
    }

    boolean isValid();

    default boolean isInvalid() {
        return !isValid();
    }

    /**
     * The valid value; an invalid instance throws NoSuchElementException.
     */
    A value();

    /**
     * The error; a valid instance throws NoSuchElementException.
     */
    E error();

    record Valid<E, A>(A value) implements Validated<E, A> {
        public Valid {
            Objects.requireNonNull(value, "value");
        }

        @Override
        public boolean isValid() {
            return true;
        }

        @Override
        public E error() {
            throw new NoSuchElementException("Validated is valid: no error");
        }
    }

    record Invalid<E, A>(E error) implements Validated<E, A> {
        public Invalid {
            Objects.requireNonNull(error, "error");
        }

        @Override
        public boolean isValid() {
            return false;
        }

        @Override
        public A value() {
            throw new NoSuchElementException("Validated is invalid: no value");
        }
    }
}
