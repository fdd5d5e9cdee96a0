/*
 * An immutable five-slot record of independently typed, non-null values. Each way of creating one
 * ends in the compact constructor's checks, including the mapN methods, which rebuild the tuple
 * with one slot transformed. fold is the only method that leaves the tuple type: it calls a
 * five-argument function with all components.
 */
package com.brivevan.hkt.tuple;

import com.brivevan.hkt.function.Function5;

import java.util.Objects;
import java.util.function.Function;

public record Tuple5<T1, T2, T3, T4, T5>(T1 first, T2 second, T3 third, T4 fourth, T5 fifth) {
    /**
     * Throws NullPointerException named after the first null component, checking in order from
     * first to fifth. It runs for each new instance.
     */
    public Tuple5 {
        Objects.requireNonNull(first, "first");
        Objects.requireNonNull(second, "second");
        Objects.requireNonNull(third, "third");
        Objects.requireNonNull(fourth, "fourth");
        Objects.requireNonNull(fifth, "fifth");
    }

    public static <T1, T2, T3, T4, T5> Tuple5<T1, T2, T3, T4, T5> of(final T1 first, final T2 second, final T3 third, final T4 fourth, final T5 fifth) {
        return new Tuple5<>(first, second, third, fourth, fifth);
    }

    public <R1> Tuple5<R1, T2, T3, T4, T5> mapFirst(final Function<? super T1, ? extends R1> mapper) {
        Objects.requireNonNull(mapper, "mapper");
        return new Tuple5<>(mapper.apply(this.first), this.second, this.third, this.fourth, this.fifth);
    }

    public <R2> Tuple5<T1, R2, T3, T4, T5> mapSecond(final Function<? super T2, ? extends R2> mapper) {
        Objects.requireNonNull(mapper, "mapper");
        return new Tuple5<>(this.first, mapper.apply(this.second), this.third, this.fourth, this.fifth);
    }

    public <R3> Tuple5<T1, T2, R3, T4, T5> mapThird(final Function<? super T3, ? extends R3> mapper) {
        Objects.requireNonNull(mapper, "mapper");
        return new Tuple5<>(this.first, this.second, mapper.apply(this.third), this.fourth, this.fifth);
    }

    public <R4> Tuple5<T1, T2, T3, R4, T5> mapFourth(final Function<? super T4, ? extends R4> mapper) {
        Objects.requireNonNull(mapper, "mapper");
        return new Tuple5<>(this.first, this.second, this.third, mapper.apply(this.fourth), this.fifth);
    }

    /**
     * For example, mapping a fifth of "hello" with String::length makes fifth 5, while first
     * through fourth keep the same references. A mapper that throws leaves the receiver as it was.
     */
    public <R5> Tuple5<T1, T2, T3, T4, R5> mapFifth(final Function<? super T5, ? extends R5> mapper) {
        Objects.requireNonNull(mapper, "mapper");
        return new Tuple5<>(this.first, this.second, this.third, this.fourth, mapper.apply(this.fifth));
    }

    /**
     * Calls the function once with first through fifth in order and returns whatever it yields,
     * null included.
     */
    public <R> R fold(final Function5<? super T1, ? super T2, ? super T3, ? super T4, ? super T5, ? extends R> function) {
        Objects.requireNonNull(function, "function");
        return function.apply(this.first, this.second, this.third, this.fourth, this.fifth);
    }
}
