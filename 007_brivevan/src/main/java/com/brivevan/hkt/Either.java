package com.brivevan.hkt;

import java.util.Objects;

/**
 * One of two values, right-biased: {@link Right} holds the result, {@link Left} the other outcome
 * (an error, or a prism's non-matching source). Neither side is ever null.
 *
 * @param <L> 左值类型
 * @param <R> 右值类型
 */
public sealed interface Either<L, R> permits Either.Left, Either.Right {

    static <L, R> Either<L, R> left(final L value) {
        return new Left<>(value);
    }

    static <L, R> Either<L, R> right(final R value) {
        return new Right<>(value);
    }

    record Left<L, R>(L value) implements Either<L, R> {
        public Left {
            Objects.requireNonNull(value, "value");
        }
    }

    record Right<L, R>(R value) implements Either<L, R> {
        public Right {
            Objects.requireNonNull(value, "value");
        }
    }
}
