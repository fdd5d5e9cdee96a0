package com.brivevan.hkt.tuple;

import java.util.Objects;

/**
 * Immutable group of two values that are never null. As a record, equals and hashCode compare the
 * components by position.
 */
public record Tuple2<T1, T2>(T1 first, T2 second) {
    /**
     * Rejects any null component with its name as the message. Checks run from first to second, so
     * only the earliest null is reported.
     */
    public Tuple2 {
        Objects.requireNonNull(first, "first");
        Objects.requireNonNull(second, "second");
    }
}
