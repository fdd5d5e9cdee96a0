/*
 * An immutable record of four values whose types may all differ and which can never be null. The
 * of factory, direct construction and all four mapN methods go through the checking compact
 * constructor. Each mapN method replaces one position through a function and copies the rest, and
 * fold collapses the four values into one result.
 */
package com.brivevan.hkt.tuple;

import com.brivevan.hkt.function.Function4;

import java.util.Objects;
import java.util.function.Function;

public record Tuple4<T1, T2, T3, T4>(T1 first, T2 second, T3 third, T4 fourth) {
    public Tuple4 {
        Objects.requireNonNull(first, "first");
        Objects.requireNonNull(second, "second");
        Objects.requireNonNull(third, "third");
        Objects.requireNonNull(fourth, "fourth");
    }

    public static <T1, T2, T3, T4> Tuple4<T1, T2, T3, T4> of(final T1 first, final T2 second, final T3 third, final T4 fourth) {
        return new Tuple4<>(first, second, third, fourth);
    }

    /**
     * For example, Tuple4.of(1, "ab", 2.0, 'x').mapFirst(n -> n + 1) gives (2, "ab", 2.0, 'x'). A
     * null from the mapper fails with "first".
     */
    public <R1> Tuple4<R1, T2, T3, T4> mapFirst(final Function<? super T1, ? extends R1> mapper) {
        Objects.requireNonNull(mapper, "mapper");
        return new Tuple4<>(mapper.apply(this.first), this.second, this.third, this.fourth);
    }

    public <R2> Tuple4<T1, R2, T3, T4> mapSecond(final Function<? super T2, ? extends R2> mapper) {
        Objects.requireNonNull(mapper, "mapper");
        return new Tuple4<>(this.first, mapper.apply(this.second), this.third, this.fourth);
    }

    public <R3> Tuple4<T1, T2, R3, T4> mapThird(final Function<? super T3, ? extends R3> mapper) {
        Objects.requireNonNull(mapper, "mapper");
        return new Tuple4<>(this.first, this.second, mapper.apply(this.third), this.fourth);
    }

    public <R4> Tuple4<T1, T2, T3, R4> mapFourth(final Function<? super T4, ? extends R4> mapper) {
        Objects.requireNonNull(mapper, "mapper");
        return new Tuple4<>(this.first, this.second, this.third, mapper.apply(this.fourth));
    }

    /**
     * Arguments reach the function in component order, and the returned value is not null-checked.
     */
    public <R> R fold(final Function4<? super T1, ? super T2, ? super T3, ? super T4, ? extends R> function) {
        Objects.requireNonNull(function, "function");
        return function.apply(this.first, this.second, this.third, this.fourth);
    }
}
