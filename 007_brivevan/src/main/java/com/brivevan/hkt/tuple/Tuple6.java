/*
 * Keeps six non-null values of separate types in an immutable record and offers ways to derive
 * from it. Six mapN methods each rebuild the tuple with one component passed through a function,
 * and that function's result faces the same null checks as any other construction. fold hands all
 * six components to one function to produce a single value.
 */
package com.brivevan.hkt.tuple;

import com.brivevan.hkt.function.Function6;

import java.util.Objects;
import java.util.function.Function;

public record Tuple6<T1, T2, T3, T4, T5, T6>(T1 first, T2 second, T3 third, T4 fourth, T5 fifth, T6 sixth) {
    /**
     * The checks run alike for the factory, the constructor and each mapN call. If sixth is the
     * only null, the message is "sixth".
     */
    public Tuple6 {
        Objects.requireNonNull(first, "first");
        Objects.requireNonNull(second, "second");
        Objects.requireNonNull(third, "third");
        Objects.requireNonNull(fourth, "fourth");
        Objects.requireNonNull(fifth, "fifth");
        Objects.requireNonNull(sixth, "sixth");
    }

    public static <T1, T2, T3, T4, T5, T6> Tuple6<T1, T2, T3, T4, T5, T6> of(final T1 first, final T2 second, final T3 third, final T4 fourth, final T5 fifth, final T6 sixth) {
        return new Tuple6<>(first, second, third, fourth, fifth, sixth);
    }

    /**
     * The mapper is validated before use and applied once to first. Its result must be non-null,
     * or the new tuple's constructor throws.
     */
    public <R1> Tuple6<R1, T2, T3, T4, T5, T6> mapFirst(final Function<? super T1, ? extends R1> mapper) {
        Objects.requireNonNull(mapper, "mapper");
        return new Tuple6<>(mapper.apply(this.first), this.second, this.third, this.fourth, this.fifth, this.sixth);
    }

    public <R2> Tuple6<T1, R2, T3, T4, T5, T6> mapSecond(final Function<? super T2, ? extends R2> mapper) {
        Objects.requireNonNull(mapper, "mapper");
        return new Tuple6<>(this.first, mapper.apply(this.second), this.third, this.fourth, this.fifth, this.sixth);
    }

    public <R3> Tuple6<T1, T2, R3, T4, T5, T6> mapThird(final Function<? super T3, ? extends R3> mapper) {
        Objects.requireNonNull(mapper, "mapper");
        return new Tuple6<>(this.first, this.second, mapper.apply(this.third), this.fourth, this.fifth, this.sixth);
    }

    public <R4> Tuple6<T1, T2, T3, R4, T5, T6> mapFourth(final Function<? super T4, ? extends R4> mapper) {
        Objects.requireNonNull(mapper, "mapper");
        return new Tuple6<>(this.first, this.second, this.third, mapper.apply(this.fourth), this.fifth, this.sixth);
    }

    public <R5> Tuple6<T1, T2, T3, T4, R5, T6> mapFifth(final Function<? super T5, ? extends R5> mapper) {
        Objects.requireNonNull(mapper, "mapper");
        return new Tuple6<>(this.first, this.second, this.third, this.fourth, mapper.apply(this.fifth), this.sixth);
    }

    public <R6> Tuple6<T1, T2, T3, T4, T5, R6> mapSixth(final Function<? super T6, ? extends R6> mapper) {
        Objects.requireNonNull(mapper, "mapper");
        return new Tuple6<>(this.first, this.second, this.third, this.fourth, this.fifth, mapper.apply(this.sixth));
    }

    /**
     * Calls the six-argument function once with first through sixth in order; for example, adding
     * six Integers 1 through 6 returns 21. The result is returned as is, possibly null.
     */
    public <R> R fold(final Function6<? super T1, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? extends R> function) {
        Objects.requireNonNull(function, "function");
        return function.apply(this.first, this.second, this.third, this.fourth, this.fifth, this.sixth);
    }
}
