package com.brivevan.hkt.tuple;

import java.util.Objects;

/**
 * Immutable group of three values that are never null. As a record, equals and hashCode compare the
 * components by position.
 */
public record Tuple3<T1, T2, T3>(T1 first, T2 second, T3 third) {
    /**
     * Rejects any null component with its name as the message. Checks run from first to third, so
     * only the earliest null is reported.
     */
    public Tuple3 {
        Objects.requireNonNull(first, "first");
        Objects.requireNonNull(second, "second");
        Objects.requireNonNull(third, "third");
    }

    public static <T1, T2, T3> Tuple3<T1, T2, T3> of(final T1 first, final T2 second, final T3 third) {
        return new Tuple3<>(first, second, third);
    }
}
