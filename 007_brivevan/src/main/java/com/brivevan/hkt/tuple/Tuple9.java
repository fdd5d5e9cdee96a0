package com.brivevan.hkt.tuple;

import java.util.Objects;

/**
 * Immutable group of nine values that are never null. As a record, equals and hashCode compare the
 * components by position.
 */
public record Tuple9<T1, T2, T3, T4, T5, T6, T7, T8, T9>(T1 first, T2 second, T3 third, T4 fourth, T5 fifth, T6 sixth, T7 seventh, T8 eighth, T9 ninth) {
    /**
     * Rejects any null component with its name as the message. Checks run from first to ninth, so
     * only the earliest null is reported.
     */
    public Tuple9 {
        Objects.requireNonNull(first, "first");
        Objects.requireNonNull(second, "second");
        Objects.requireNonNull(third, "third");
        Objects.requireNonNull(fourth, "fourth");
        Objects.requireNonNull(fifth, "fifth");
        Objects.requireNonNull(sixth, "sixth");
        Objects.requireNonNull(seventh, "seventh");
        Objects.requireNonNull(eighth, "eighth");
        Objects.requireNonNull(ninth, "ninth");
    }

    public static <T1, T2, T3, T4, T5, T6, T7, T8, T9> Tuple9<T1, T2, T3, T4, T5, T6, T7, T8, T9> of(final T1 first, final T2 second, final T3 third, final T4 fourth, final T5 fifth, final T6 sixth, final T7 seventh, final T8 eighth, final T9 ninth) {
        return new Tuple9<>(first, second, third, fourth, fifth, sixth, seventh, eighth, ninth);
    }
}
