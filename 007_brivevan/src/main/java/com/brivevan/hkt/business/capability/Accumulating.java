/*
 * Declares zips of two to sixteen values of type A that keep the errors of type E from every
 * input. Only the two- and three-way zips are abstract. Each wider zip builds on the one just
 * below it: that zip packs its values into a flat tuple, then one binary zipWithAccum adds the
 * next input, and its lambda unpacks the tuple and calls the caller's combiner. Overriding
 * zipWith3Accum alone therefore changes all thirteen wider zips. Errors leave in input order
 * because each binary zip puts this side's errors first.
 */
package com.brivevan.hkt.business.capability;

import com.brivevan.hkt.function.Function10;
import com.brivevan.hkt.function.Function11;
import com.brivevan.hkt.function.Function12;
import com.brivevan.hkt.function.Function13;
import com.brivevan.hkt.function.Function14;
import com.brivevan.hkt.function.Function15;
import com.brivevan.hkt.function.Function16;
import com.brivevan.hkt.function.Function3;
import com.brivevan.hkt.function.Function4;
import com.brivevan.hkt.function.Function5;
import com.brivevan.hkt.function.Function6;
import com.brivevan.hkt.function.Function7;
import com.brivevan.hkt.function.Function8;
import com.brivevan.hkt.function.Function9;
import com.brivevan.hkt.tuple.Tuple10;
import com.brivevan.hkt.tuple.Tuple11;
import com.brivevan.hkt.tuple.Tuple12;
import com.brivevan.hkt.tuple.Tuple13;
import com.brivevan.hkt.tuple.Tuple14;
import com.brivevan.hkt.tuple.Tuple15;
import com.brivevan.hkt.tuple.Tuple3;
import com.brivevan.hkt.tuple.Tuple4;
import com.brivevan.hkt.tuple.Tuple5;
import com.brivevan.hkt.tuple.Tuple6;
import com.brivevan.hkt.tuple.Tuple7;
import com.brivevan.hkt.tuple.Tuple8;
import com.brivevan.hkt.tuple.Tuple9;

import java.util.function.BiFunction;

/**
 * Error-accumulating zips: where Combinable stops at the first failure, these collect the errors
 * of every input, left to right.
 *
 * <p>Every arity from four up reduces, like Combinable's zips, to the one below it and one more
 * binary zipWithAccum, with the values packed in tuples in between. They call the other methods
 * virtually, so an implementation's own results flow through the whole chain.
 *
 * @param <E> the error type
 * @param <A> the value type
 */
public interface Accumulating<E, A> {

    /**
     * Combines this value with other's; errors of both sides are combined, this side's first.
     */
    <B, R> Accumulating<E, R> zipWithAccum(
            Accumulating<E, B> other,
            BiFunction<? super A, ? super B, ? extends R> combiner);

    /**
     * Combines three values, collecting the errors of all three in order.
     */
    <B, C, R> Accumulating<E, R> zipWith3Accum(
            Accumulating<E, B> second,
            Accumulating<E, C> third,
            Function3<? super A, ? super B, ? super C, ? extends R> combiner);

    /**
     * Zips 4 values: the first 3 through zipWith3Accum, then the fourth through zipWithAccum.
     */
    default <T2, T3, T4, R> Accumulating<E, R> zipWith4Accum(
            Accumulating<E, T2> second,
            Accumulating<E, T3> third,
            Accumulating<E, T4> fourth,
            Function4<? super A, ? super T2, ? super T3, ? super T4, ? extends R> combiner) {
        // Tuple3::of stands in the combiner slot, so the first three values travel together as one
        // Tuple3 into the final binary zip. If second and fourth are invalid with errors [b] and
        // [d], the three-way zip yields [b] and the binary zip adds the fourth side's errors after
        // it, giving [b, d] when E is a list joined by concatenation.
        return zipWith3Accum(second, third, Tuple3::of)
                .zipWithAccum(fourth, (values, value) -> combiner.apply(
                        values.first(), values.second(), values.third(), value));
    }

    /**
     * Zips 5 values: the first 4 through zipWith4Accum, then the fifth through zipWithAccum.
     */
    default <T2, T3, T4, T5, R> Accumulating<E, R> zipWith5Accum(
            Accumulating<E, T2> second,
            Accumulating<E, T3> third,
            Accumulating<E, T4> fourth,
            Accumulating<E, T5> fifth,
            Function5<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? extends R> combiner) {
        // zipWith4Accum is called through this, so any override of it is used here and, by the
        // same route, in every wider zip. Two tuples are built on the way, a Tuple3 inside the
        // four-way step and the Tuple4 read here. Only this last lambda calls the user's combiner,
        // with five arguments in input order.
        return zipWith4Accum(second, third, fourth, Tuple4::of)
                .zipWithAccum(fifth, (values, value) -> combiner.apply(
                        values.first(), values.second(), values.third(), values.fourth(), value));
    }

    /**
     * Zips 6 values: the first 5 through zipWith5Accum, then the sixth through zipWithAccum.
     */
    default <T2, T3, T4, T5, T6, R> Accumulating<E, R> zipWith6Accum(
            Accumulating<E, T2> second,
            Accumulating<E, T3> third,
            Accumulating<E, T4> fourth,
            Accumulating<E, T5> fifth,
            Accumulating<E, T6> sixth,
            Function6<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? extends R> combiner) {
        // Each arity adds exactly one zipWithAccum to the one below it, so six inputs take the
        // three-way zip plus three binary zips. In general, n inputs take n - 3 binary zips after
        // zipWith3Accum. The sixth input's errors are placed after those gathered from the first
        // five.
        return zipWith5Accum(second, third, fourth, fifth, Tuple5::of)
                .zipWithAccum(sixth, (values, value) -> combiner.apply(
                        values.first(), values.second(), values.third(), values.fourth(), values.fifth(),
                        value));
    }

    /**
     * Zips 7 values: the first 6 through zipWith6Accum, then the seventh through zipWithAccum.
     */
    default <T2, T3, T4, T5, T6, T7, R> Accumulating<E, R> zipWith7Accum(
            Accumulating<E, T2> second,
            Accumulating<E, T3> third,
            Accumulating<E, T4> fourth,
            Accumulating<E, T5> fifth,
            Accumulating<E, T6> sixth,
            Accumulating<E, T7> seventh,
            Function7<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? extends R> combiner) {
        // The Tuple6 read here is flat, not nested: each level copies the fields of the tuple
        // below and adds one new value, so values.sixth() is the sixth input itself. At this point
        // the chain runs four calls deep: 7 to 6, 5, 4 and 3.
        return zipWith6Accum(second, third, fourth, fifth, sixth, Tuple6::of)
                .zipWithAccum(seventh, (values, value) -> combiner.apply(
                        values.first(), values.second(), values.third(), values.fourth(), values.fifth(),
                        values.sixth(), value));
    }

    /**
     * Zips 8 values: the first 7 through zipWith7Accum, then the eighth through zipWithAccum.
     */
    default <T2, T3, T4, T5, T6, T7, T8, R> Accumulating<E, R> zipWith8Accum(
            Accumulating<E, T2> second,
            Accumulating<E, T3> third,
            Accumulating<E, T4> fourth,
            Accumulating<E, T5> fifth,
            Accumulating<E, T6> sixth,
            Accumulating<E, T7> seventh,
            Accumulating<E, T8> eighth,
            Function8<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? super T8, ? extends R> combiner) {
        // The eighth input joins only in the last binary zip, so the seven-way result, valid or
        // carrying errors, is its left side. Example with all eight valid, holding 1 to 8, and a
        // summing combiner: the seven-way zip yields Tuple7 of 1 to 7, and the lambda returns 1 +
        // ... + 7 + 8 = 36.
        return zipWith7Accum(second, third, fourth, fifth, sixth, seventh, Tuple7::of)
                .zipWithAccum(eighth, (values, value) -> combiner.apply(
                        values.first(), values.second(), values.third(), values.fourth(), values.fifth(),
                        values.sixth(), values.seventh(), value));
    }

    /**
     * Zips 9 values: the first 8 through zipWith8Accum, then the ninth through zipWithAccum.
     */
    default <T2, T3, T4, T5, T6, T7, T8, T9, R> Accumulating<E, R> zipWith9Accum(
            Accumulating<E, T2> second,
            Accumulating<E, T3> third,
            Accumulating<E, T4> fourth,
            Accumulating<E, T5> fifth,
            Accumulating<E, T6> sixth,
            Accumulating<E, T7> seventh,
            Accumulating<E, T8> eighth,
            Accumulating<E, T9> ninth,
            Function9<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? super T8, ? super T9, ? extends R> combiner) {
        // Nine inputs build six intermediate tuples, of sizes 3 to 8, before the combiner sees
        // nine plain arguments. Each tuple comes from the TupleK::of passed as the combiner one
        // level down. The second to ninth inputs are passed by position, so swapping two of them
        // swaps both their values and the order of their errors.
        return zipWith8Accum(second, third, fourth, fifth, sixth, seventh, eighth, Tuple8::of)
                .zipWithAccum(ninth, (values, value) -> combiner.apply(
                        values.first(), values.second(), values.third(), values.fourth(), values.fifth(),
                        values.sixth(), values.seventh(), values.eighth(), value));
    }

    /**
     * Zips 10 values: the first 9 through zipWith9Accum, then the tenth through zipWithAccum.
     */
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, R> Accumulating<E, R> zipWith10Accum(
            Accumulating<E, T2> second,
            Accumulating<E, T3> third,
            Accumulating<E, T4> fourth,
            Accumulating<E, T5> fifth,
            Accumulating<E, T6> sixth,
            Accumulating<E, T7> seventh,
            Accumulating<E, T8> eighth,
            Accumulating<E, T9> ninth,
            Accumulating<E, T10> tenth,
            Function10<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? super T8, ? super T9, ? super T10, ? extends R> combiner) {
        // Tuple9::of fills the nine-way call's combiner slot, so that call returns the nine values
        // as one Tuple9 rather than a final result. The tenth input stays outside every tuple and
        // reaches the lambda as value.
        return zipWith9Accum(second, third, fourth, fifth, sixth, seventh, eighth, ninth, Tuple9::of)
                .zipWithAccum(tenth, (values, value) -> combiner.apply(
                        values.first(), values.second(), values.third(), values.fourth(), values.fifth(),
                        values.sixth(), values.seventh(), values.eighth(), values.ninth(), value));
    }

    /**
     * Zips 11 values: the first 10 through zipWith10Accum, then the eleventh through zipWithAccum.
     */
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, R> Accumulating<E, R> zipWith11Accum(
            Accumulating<E, T2> second,
            Accumulating<E, T3> third,
            Accumulating<E, T4> fourth,
            Accumulating<E, T5> fifth,
            Accumulating<E, T6> sixth,
            Accumulating<E, T7> seventh,
            Accumulating<E, T8> eighth,
            Accumulating<E, T9> ninth,
            Accumulating<E, T10> tenth,
            Accumulating<E, T11> eleventh,
            Function11<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? super T8, ? super T9, ? super T10, ? super T11, ? extends R> combiner) {
        // This method checks no argument for null. The first ten inputs go to the ten-way zip,
        // while eleventh and combiner go to the final binary zip and its lambda, so null handling
        // is whatever those calls do.
        return zipWith10Accum(second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, Tuple10::of)
                .zipWithAccum(eleventh, (values, value) -> combiner.apply(
                        values.first(), values.second(), values.third(), values.fourth(), values.fifth(),
                        values.sixth(), values.seventh(), values.eighth(), values.ninth(), values.tenth(),
                        value));
    }

    /**
     * Zips 12 values: the first 11 through zipWith11Accum, then the twelfth through zipWithAccum.
     */
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, R> Accumulating<E, R> zipWith12Accum(
            Accumulating<E, T2> second,
            Accumulating<E, T3> third,
            Accumulating<E, T4> fourth,
            Accumulating<E, T5> fifth,
            Accumulating<E, T6> sixth,
            Accumulating<E, T7> seventh,
            Accumulating<E, T8> eighth,
            Accumulating<E, T9> ninth,
            Accumulating<E, T10> tenth,
            Accumulating<E, T11> eleventh,
            Accumulating<E, T12> twelfth,
            Function12<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? super T8, ? super T9, ? super T10, ? super T11, ? super T12, ? extends R> combiner) {
        // From here the chain makes nine default calls, twelve down to three, to reach
        // zipWith3Accum. On the way back up it applies nine binary zips, one per level, each
        // joining one more input and its errors.
        return zipWith11Accum(second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, Tuple11::of)
                .zipWithAccum(twelfth, (values, value) -> combiner.apply(
                        values.first(), values.second(), values.third(), values.fourth(), values.fifth(),
                        values.sixth(), values.seventh(), values.eighth(), values.ninth(), values.tenth(),
                        values.eleventh(), value));
    }

    /**
     * Zips 13 values: the first 12 through zipWith12Accum, then the thirteenth through zipWithAccum.
     */
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, R> Accumulating<E, R> zipWith13Accum(
            Accumulating<E, T2> second,
            Accumulating<E, T3> third,
            Accumulating<E, T4> fourth,
            Accumulating<E, T5> fifth,
            Accumulating<E, T6> sixth,
            Accumulating<E, T7> seventh,
            Accumulating<E, T8> eighth,
            Accumulating<E, T9> ninth,
            Accumulating<E, T10> tenth,
            Accumulating<E, T11> eleventh,
            Accumulating<E, T12> twelfth,
            Accumulating<E, T13> thirteenth,
            Function13<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? super T8, ? super T9, ? super T10, ? super T11, ? super T12, ? super T13, ? extends R> combiner) {
        // Suppose only the first and thirteenth inputs are invalid, with errors [a] and [m]. The
        // twelve-way zip carries [a] up through its levels unchanged, and this last zip combines
        // it with [m], giving [a, m] for list errors joined by concatenation.
        return zipWith12Accum(second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, twelfth, Tuple12::of)
                .zipWithAccum(thirteenth, (values, value) -> combiner.apply(
                        values.first(), values.second(), values.third(), values.fourth(), values.fifth(),
                        values.sixth(), values.seventh(), values.eighth(), values.ninth(), values.tenth(),
                        values.eleventh(), values.twelfth(), value));
    }

    /**
     * Zips 14 values: the first 13 through zipWith13Accum, then the fourteenth through zipWithAccum.
     */
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, R> Accumulating<E, R> zipWith14Accum(
            Accumulating<E, T2> second,
            Accumulating<E, T3> third,
            Accumulating<E, T4> fourth,
            Accumulating<E, T5> fifth,
            Accumulating<E, T6> sixth,
            Accumulating<E, T7> seventh,
            Accumulating<E, T8> eighth,
            Accumulating<E, T9> ninth,
            Accumulating<E, T10> tenth,
            Accumulating<E, T11> eleventh,
            Accumulating<E, T12> twelfth,
            Accumulating<E, T13> thirteenth,
            Accumulating<E, T14> fourteenth,
            Function14<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? super T8, ? super T9, ? super T10, ? super T11, ? super T12, ? super T13, ? super T14, ? extends R> combiner) {
        // Fourteen inputs build eleven tuples, of sizes 3 to 13, before the one call to the user's
        // combiner at the top. Callers only ever receive the combiner's R; the tuples never leave
        // these default lambdas.
        return zipWith13Accum(second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, twelfth, thirteenth, Tuple13::of)
                .zipWithAccum(fourteenth, (values, value) -> combiner.apply(
                        values.first(), values.second(), values.third(), values.fourth(), values.fifth(),
                        values.sixth(), values.seventh(), values.eighth(), values.ninth(), values.tenth(),
                        values.eleventh(), values.twelfth(), values.thirteenth(), value));
    }

    /**
     * Zips 15 values: the first 14 through zipWith14Accum, then the fifteenth through zipWithAccum.
     */
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15, R> Accumulating<E, R> zipWith15Accum(
            Accumulating<E, T2> second,
            Accumulating<E, T3> third,
            Accumulating<E, T4> fourth,
            Accumulating<E, T5> fifth,
            Accumulating<E, T6> sixth,
            Accumulating<E, T7> seventh,
            Accumulating<E, T8> eighth,
            Accumulating<E, T9> ninth,
            Accumulating<E, T10> tenth,
            Accumulating<E, T11> eleventh,
            Accumulating<E, T12> twelfth,
            Accumulating<E, T13> thirteenth,
            Accumulating<E, T14> fourteenth,
            Accumulating<E, T15> fifteenth,
            Function15<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? super T8, ? super T9, ? super T10, ? super T11, ? super T12, ? super T13, ? super T14, ? super T15, ? extends R> combiner) {
        // If an implementation overrides zipWith14Accum, that override builds the Tuple14 read
        // here, because the call goes through this. The override must call the combiner it is
        // given with the fourteen values in order, or the values read back here shift.
        return zipWith14Accum(second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, twelfth, thirteenth, fourteenth, Tuple14::of)
                .zipWithAccum(fifteenth, (values, value) -> combiner.apply(
                        values.first(), values.second(), values.third(), values.fourth(), values.fifth(),
                        values.sixth(), values.seventh(), values.eighth(), values.ninth(), values.tenth(),
                        values.eleventh(), values.twelfth(), values.thirteenth(), values.fourteenth(), value));
    }

    /**
     * Zips 16 values: the first 15 through zipWith15Accum, then the sixteenth through zipWithAccum.
     */
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15, T16, R> Accumulating<E, R> zipWith16Accum(
            Accumulating<E, T2> second,
            Accumulating<E, T3> third,
            Accumulating<E, T4> fourth,
            Accumulating<E, T5> fifth,
            Accumulating<E, T6> sixth,
            Accumulating<E, T7> seventh,
            Accumulating<E, T8> eighth,
            Accumulating<E, T9> ninth,
            Accumulating<E, T10> tenth,
            Accumulating<E, T11> eleventh,
            Accumulating<E, T12> twelfth,
            Accumulating<E, T13> thirteenth,
            Accumulating<E, T14> fourteenth,
            Accumulating<E, T15> fifteenth,
            Accumulating<E, T16> sixteenth,
            Function16<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? super T8, ? super T9, ? super T10, ? super T11, ? super T12, ? super T13, ? super T14, ? super T15, ? super T16, ? extends R> combiner) {
        // The widest zip makes thirteen nested default calls, builds thirteen tuples of sizes 3 to
        // 15 and applies thirteen binary zips. The sixteenth value is never put in a tuple, and
        // errors come out first to sixteenth.
        return zipWith15Accum(second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, twelfth, thirteenth, fourteenth, fifteenth, Tuple15::of)
                .zipWithAccum(sixteenth, (values, value) -> combiner.apply(
                        values.first(), values.second(), values.third(), values.fourth(), values.fifth(),
                        values.sixth(), values.seventh(), values.eighth(), values.ninth(), values.tenth(),
                        values.eleventh(), values.twelfth(), values.thirteenth(), values.fourteenth(), values.fifteenth(),
                        value));
    }
}
