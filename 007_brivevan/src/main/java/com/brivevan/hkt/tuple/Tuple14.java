/*
 * Stores fourteen values, each of its own type parameter, in an immutable record whose components
 * can never be null. Construction through the of factory, the constructor or any of the fourteen
 * mapN methods goes through the same compact constructor, which rejects nulls by name. A mapN call
 * applies its function to one slot and passes the thirteen other references straight into a new
 * tuple, leaving the receiver unchanged. The fold method is the way out of the tuple: it feeds all
 * fourteen values, in order, to one function and returns its result.
 */
package com.brivevan.hkt.tuple;

import com.brivevan.hkt.function.Function14;

import java.util.Objects;
import java.util.function.Function;

/**
 * Fourteen components, each a reference of its own type parameter. The record-generated equals
 * compares all fourteen, and toString lists them in this order.
 */
public record Tuple14<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14>(
        T1 first, T2 second, T3 third, T4 fourth, T5 fifth, T6 sixth,
        T7 seventh, T8 eighth, T9 ninth, T10 tenth, T11 eleventh, T12 twelfth, T13 thirteenth, T14 fourteenth
) {
    /**
     * Validation shared by every creation path. A null anywhere throws NullPointerException
     * carrying the component's name. Because the checks run top to bottom, nulls in both second
     * and fourteenth are reported as "second".
     */
    public Tuple14 {
        Objects.requireNonNull(first, "first");
        Objects.requireNonNull(second, "second");
        Objects.requireNonNull(third, "third");
        Objects.requireNonNull(fourth, "fourth");
        Objects.requireNonNull(fifth, "fifth");
        Objects.requireNonNull(sixth, "sixth");
        Objects.requireNonNull(seventh, "seventh");
        Objects.requireNonNull(eighth, "eighth");
        Objects.requireNonNull(ninth, "ninth");
        Objects.requireNonNull(tenth, "tenth");
        Objects.requireNonNull(eleventh, "eleventh");
        Objects.requireNonNull(twelfth, "twelfth");
        Objects.requireNonNull(thirteenth, "thirteenth");
        Objects.requireNonNull(fourteenth, "fourteenth");
    }

    /**
     * Equivalent to calling the constructor directly. It adds no checks of its own and relies on
     * the compact constructor to reject nulls.
     */
    public static <T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14> Tuple14<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14> of(
            final T1 first,
            final T2 second,
            final T3 third,
            final T4 fourth,
            final T5 fifth,
            final T6 sixth,
            final T7 seventh,
            final T8 eighth,
            final T9 ninth,
            final T10 tenth,
            final T11 eleventh,
            final T12 twelfth,
            final T13 thirteenth,
            final T14 fourteenth
    ) {
        return new Tuple14<>(first, second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, twelfth, thirteenth, fourteenth);
    }

    /**
     * Checks the mapper first, so a null mapper fails before the current first value is used. The
     * new tuple keeps the thirteen other references as they are. For instance, mapping a first of
     * 7 with x -> x * 2 yields a first of 14, with second through fourteenth unchanged. A mapper
     * that returns null makes construction fail with "first".
     */
    public <R1> Tuple14<R1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14> mapFirst(final Function<? super T1, ? extends R1> mapper) {
        Objects.requireNonNull(mapper, "mapper");
        return new Tuple14<>(mapper.apply(this.first), this.second, this.third, this.fourth, this.fifth, this.sixth, this.seventh, this.eighth, this.ninth, this.tenth, this.eleventh, this.twelfth, this.thirteenth, this.fourteenth);
    }

    /**
     * The mapN methods differ only in which argument slot receives mapper.apply; everything else
     * is passed through in order. Getting the slot order wrong in any of them would move a value
     * to another position without any compile error wherever the types coincide.
     */
    public <R2> Tuple14<T1, R2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14> mapSecond(final Function<? super T2, ? extends R2> mapper) {
        Objects.requireNonNull(mapper, "mapper");
        return new Tuple14<>(this.first, mapper.apply(this.second), this.third, this.fourth, this.fifth, this.sixth, this.seventh, this.eighth, this.ninth, this.tenth, this.eleventh, this.twelfth, this.thirteenth, this.fourteenth);
    }

    public <R3> Tuple14<T1, T2, R3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14> mapThird(final Function<? super T3, ? extends R3> mapper) {
        Objects.requireNonNull(mapper, "mapper");
        return new Tuple14<>(this.first, this.second, mapper.apply(this.third), this.fourth, this.fifth, this.sixth, this.seventh, this.eighth, this.ninth, this.tenth, this.eleventh, this.twelfth, this.thirteenth, this.fourteenth);
    }

    public <R4> Tuple14<T1, T2, T3, R4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14> mapFourth(final Function<? super T4, ? extends R4> mapper) {
        Objects.requireNonNull(mapper, "mapper");
        return new Tuple14<>(this.first, this.second, this.third, mapper.apply(this.fourth), this.fifth, this.sixth, this.seventh, this.eighth, this.ninth, this.tenth, this.eleventh, this.twelfth, this.thirteenth, this.fourteenth);
    }

    public <R5> Tuple14<T1, T2, T3, T4, R5, T6, T7, T8, T9, T10, T11, T12, T13, T14> mapFifth(final Function<? super T5, ? extends R5> mapper) {
        Objects.requireNonNull(mapper, "mapper");
        return new Tuple14<>(this.first, this.second, this.third, this.fourth, mapper.apply(this.fifth), this.sixth, this.seventh, this.eighth, this.ninth, this.tenth, this.eleventh, this.twelfth, this.thirteenth, this.fourteenth);
    }

    public <R6> Tuple14<T1, T2, T3, T4, T5, R6, T7, T8, T9, T10, T11, T12, T13, T14> mapSixth(final Function<? super T6, ? extends R6> mapper) {
        Objects.requireNonNull(mapper, "mapper");
        return new Tuple14<>(this.first, this.second, this.third, this.fourth, this.fifth, mapper.apply(this.sixth), this.seventh, this.eighth, this.ninth, this.tenth, this.eleventh, this.twelfth, this.thirteenth, this.fourteenth);
    }

    public <R7> Tuple14<T1, T2, T3, T4, T5, T6, R7, T8, T9, T10, T11, T12, T13, T14> mapSeventh(final Function<? super T7, ? extends R7> mapper) {
        Objects.requireNonNull(mapper, "mapper");
        return new Tuple14<>(this.first, this.second, this.third, this.fourth, this.fifth, this.sixth, mapper.apply(this.seventh), this.eighth, this.ninth, this.tenth, this.eleventh, this.twelfth, this.thirteenth, this.fourteenth);
    }

    public <R8> Tuple14<T1, T2, T3, T4, T5, T6, T7, R8, T9, T10, T11, T12, T13, T14> mapEighth(final Function<? super T8, ? extends R8> mapper) {
        Objects.requireNonNull(mapper, "mapper");
        return new Tuple14<>(this.first, this.second, this.third, this.fourth, this.fifth, this.sixth, this.seventh, mapper.apply(this.eighth), this.ninth, this.tenth, this.eleventh, this.twelfth, this.thirteenth, this.fourteenth);
    }

    public <R9> Tuple14<T1, T2, T3, T4, T5, T6, T7, T8, R9, T10, T11, T12, T13, T14> mapNinth(final Function<? super T9, ? extends R9> mapper) {
        Objects.requireNonNull(mapper, "mapper");
        return new Tuple14<>(this.first, this.second, this.third, this.fourth, this.fifth, this.sixth, this.seventh, this.eighth, mapper.apply(this.ninth), this.tenth, this.eleventh, this.twelfth, this.thirteenth, this.fourteenth);
    }

    public <R10> Tuple14<T1, T2, T3, T4, T5, T6, T7, T8, T9, R10, T11, T12, T13, T14> mapTenth(final Function<? super T10, ? extends R10> mapper) {
        Objects.requireNonNull(mapper, "mapper");
        return new Tuple14<>(this.first, this.second, this.third, this.fourth, this.fifth, this.sixth, this.seventh, this.eighth, this.ninth, mapper.apply(this.tenth), this.eleventh, this.twelfth, this.thirteenth, this.fourteenth);
    }

    public <R11> Tuple14<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, R11, T12, T13, T14> mapEleventh(final Function<? super T11, ? extends R11> mapper) {
        Objects.requireNonNull(mapper, "mapper");
        return new Tuple14<>(this.first, this.second, this.third, this.fourth, this.fifth, this.sixth, this.seventh, this.eighth, this.ninth, this.tenth, mapper.apply(this.eleventh), this.twelfth, this.thirteenth, this.fourteenth);
    }

    public <R12> Tuple14<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, R12, T13, T14> mapTwelfth(final Function<? super T12, ? extends R12> mapper) {
        Objects.requireNonNull(mapper, "mapper");
        return new Tuple14<>(this.first, this.second, this.third, this.fourth, this.fifth, this.sixth, this.seventh, this.eighth, this.ninth, this.tenth, this.eleventh, mapper.apply(this.twelfth), this.thirteenth, this.fourteenth);
    }

    /**
     * Maps the thirteenth slot while fourteenth stays the same reference. An exception from the
     * mapper propagates and leaves no partial tuple behind.
     */
    public <R13> Tuple14<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, R13, T14> mapThirteenth(final Function<? super T13, ? extends R13> mapper) {
        Objects.requireNonNull(mapper, "mapper");
        return new Tuple14<>(this.first, this.second, this.third, this.fourth, this.fifth, this.sixth, this.seventh, this.eighth, this.ninth, this.tenth, this.eleventh, this.twelfth, mapper.apply(this.thirteenth), this.fourteenth);
    }

    /**
     * Changes the type of the final position only. A null from the mapper is reported as
     * "fourteenth".
     */
    public <R14> Tuple14<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, R14> mapFourteenth(final Function<? super T14, ? extends R14> mapper) {
        Objects.requireNonNull(mapper, "mapper");
        return new Tuple14<>(this.first, this.second, this.third, this.fourth, this.fifth, this.sixth, this.seventh, this.eighth, this.ninth, this.tenth, this.eleventh, this.twelfth, this.thirteenth, mapper.apply(this.fourteenth));
    }

    /**
     * Passes all fourteen components by position to the function and returns its result unchecked.
     * A null result is therefore possible here, even though no component can be null. For example,
     * a Function14 adding fourteen Integers 1 through 14 returns 105.
     */
    public <R> R fold(final Function14<? super T1, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? super T8, ? super T9, ? super T10, ? super T11, ? super T12, ? super T13, ? super T14, ? extends R> function) {
        Objects.requireNonNull(function, "function");
        return function.apply(this.first, this.second, this.third, this.fourth, this.fifth, this.sixth, this.seventh, this.eighth, this.ninth, this.tenth, this.eleventh, this.twelfth, this.thirteenth, this.fourteenth);
    }
}
