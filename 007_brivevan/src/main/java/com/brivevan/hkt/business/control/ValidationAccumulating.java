/*
 * Supplies ValidationPath's error-accumulating zips. When every input is valid, the values feed a
 * combiner; when inputs fail, their errors are merged through the left path's semigroup instead of
 * stopping at the first failure. The two-way zip does the actual work, and the three-way form
 * nests it through a Tuple2. The four- to sixteen-way forms take the inherited Accumulating
 * defaults and cast their results back to ValidationPath. Every implementer must itself be a
 * ValidationPath, since self and narrow cast without checking, and zipWithAccum rejects any
 * argument that is not one.
 */
package com.brivevan.hkt.business.control;

import com.brivevan.hkt.Validated;
import com.brivevan.hkt.business.capability.Accumulating;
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
import com.brivevan.hkt.tuple.Tuple2;

import java.util.function.BiFunction;

/**
 * Package-private mix-in whose defaults cast this to ValidationPath, so only ValidationPath may
 * implement it.
 */
interface ValidationAccumulating<E, A> extends Accumulating<E, A> {

    /**
     * Both sides are run before any branch, and the outcome follows from the four valid/invalid
     * pairs. Both valid gives combiner(leftValue, rightValue). Both invalid gives the left
     * semigroup's combine(leftError, rightError), with the left error first. Exactly one invalid
     * passes that error through unchanged and never calls combiner. The left path's semigroup goes
     * into every result, so the right path's semigroup is never consulted.
     */
    @Override
    default <B, R> ValidationPath<E, R> zipWithAccum(
            Accumulating<E, B> other,
            BiFunction<? super A, ? super B, ? extends R> combiner) {
        // The instanceof test turns a wrong Accumulating implementation into an
        // IllegalArgumentException before narrow's cast could fail.
        if (!(other instanceof ValidationPath)) {
            throw new IllegalArgumentException(
                    "zipWithAccum requires ValidationPath, got: " + other.getClass());
        }

        ValidationPath<E, A> left = self();
        ValidationPath<E, B> right = narrow(other);
        Validated<E, A> leftValue = left.run();
        Validated<E, B> rightValue = right.run();

        if (leftValue.isValid() && rightValue.isValid()) {
            return new ValidationPath<>(
                    Validated.valid(combiner.apply(leftValue.value(), rightValue.value())),
                    left.semigroup());
        }
        // For example, left error a and right error b produce combine(a, b); swapping the operands
        // swaps the order passed to the semigroup.
        if (leftValue.isInvalid() && rightValue.isInvalid()) {
            return new ValidationPath<>(
                    Validated.invalid(left.semigroup().combine(leftValue.error(), rightValue.error())),
                    left.semigroup());
        }
        // Only one side is invalid here, so the valid side's value is dropped and the result
        // carries the other side's error alone.
        return leftValue.isInvalid()
                ? new ValidationPath<>(Validated.invalid(leftValue.error()), left.semigroup())
                : new ValidationPath<>(Validated.invalid(rightValue.error()), left.semigroup());
    }

    /**
     * Builds the three-way zip from two two-way zips: this and second are paired into a Tuple2,
     * then that intermediate path is zipped with third, whose combiner unpacks first and second.
     * When the intermediate path follows the two-way rules above, failures e1, e2 and e3 end as
     * combine(combine(e1, e2), e3). If only second fails, its error alone survives both steps.
     */
    @Override
    default <B, C, R> ValidationPath<E, R> zipWith3Accum(
            Accumulating<E, B> second,
            Accumulating<E, C> third,
            Function3<? super A, ? super B, ? super C, ? extends R> combiner) {
        return zipWithAccum(second, Tuple2::new)
                .zipWithAccum(third, (values, value) -> combiner.apply(values.first(), values.second(), value));
    }

    /**
     * The four-way form reuses the inherited Accumulating default and only narrows its declared
     * return type to ValidationPath. If that default returned some other Accumulating, the cast in
     * narrow would throw ClassCastException.
     */
    @Override
    default <T2, T3, T4, R> ValidationPath<E, R> zipWith4Accum(
            Accumulating<E, T2> second,
            Accumulating<E, T3> third,
            Accumulating<E, T4> fourth,
            Function4<? super A, ? super T2, ? super T3, ? super T4, ? extends R> combiner) {
        return narrow(Accumulating.super.zipWith4Accum(second, third, fourth, combiner));
    }

    /**
     * Five-way form: the Accumulating default receives every argument unchanged, and only the
     * declared return type changes from Accumulating to ValidationPath.
     */
    @Override
    default <T2, T3, T4, T5, R> ValidationPath<E, R> zipWith5Accum(
            Accumulating<E, T2> second,
            Accumulating<E, T3> third,
            Accumulating<E, T4> fourth,
            Accumulating<E, T5> fifth,
            Function5<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? extends R> combiner) {
        return narrow(Accumulating.super.zipWith5Accum(second, third, fourth, fifth, combiner));
    }

    /**
     * Six-way form; combiner takes this path's value first, then the others in parameter order, as
     * its Function6 type requires.
     */
    @Override
    default <T2, T3, T4, T5, T6, R> ValidationPath<E, R> zipWith6Accum(
            Accumulating<E, T2> second,
            Accumulating<E, T3> third,
            Accumulating<E, T4> fourth,
            Accumulating<E, T5> fifth,
            Accumulating<E, T6> sixth,
            Function6<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? extends R> combiner) {
        return narrow(Accumulating.super.zipWith6Accum(second, third, fourth, fifth, sixth, combiner));
    }

    /**
     * Seven-way form, narrowed by the same cast; no errors are combined in this override itself.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, R> ValidationPath<E, R> zipWith7Accum(
            Accumulating<E, T2> second,
            Accumulating<E, T3> third,
            Accumulating<E, T4> fourth,
            Accumulating<E, T5> fifth,
            Accumulating<E, T6> sixth,
            Accumulating<E, T7> seventh,
            Function7<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? extends R> combiner) {
        return narrow(Accumulating.super.zipWith7Accum(second, third, fourth, fifth, sixth, seventh, combiner));
    }

    /**
     * Eight-way form; the supertype call is split over two lines but passes the arguments in the
     * order they arrive.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, R> ValidationPath<E, R> zipWith8Accum(
            Accumulating<E, T2> second,
            Accumulating<E, T3> third,
            Accumulating<E, T4> fourth,
            Accumulating<E, T5> fifth,
            Accumulating<E, T6> sixth,
            Accumulating<E, T7> seventh,
            Accumulating<E, T8> eighth,
            Function8<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? super T8, ? extends R> combiner) {
        return narrow(Accumulating.super.zipWith8Accum(
                second, third, fourth, fifth, sixth, seventh, eighth, combiner));
    }

    /**
     * Nine-way form; errors from these paths are merged by whatever the inherited default does,
     * not by code here.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, R> ValidationPath<E, R> zipWith9Accum(
            Accumulating<E, T2> second,
            Accumulating<E, T3> third,
            Accumulating<E, T4> fourth,
            Accumulating<E, T5> fifth,
            Accumulating<E, T6> sixth,
            Accumulating<E, T7> seventh,
            Accumulating<E, T8> eighth,
            Accumulating<E, T9> ninth,
            Function9<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? super T8, ? super T9, ? extends R> combiner) {
        return narrow(Accumulating.super.zipWith9Accum(
                second, third, fourth, fifth, sixth, seventh, eighth, ninth, combiner));
    }

    /**
     * Ten-way form; under the package's non-null contract, a null combiner or argument is outside
     * what these methods accept.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, R> ValidationPath<E, R> zipWith10Accum(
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
        return narrow(Accumulating.super.zipWith10Accum(
                second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, combiner));
    }

    /**
     * Eleven-way form; the covariant return type lets chained calls on the result see
     * ValidationPath rather than Accumulating.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, R> ValidationPath<E, R> zipWith11Accum(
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
        return narrow(Accumulating.super.zipWith11Accum(
                second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, combiner));
    }

    /**
     * Twelve-way form; the combiner is passed last to the supertype call, after all eleven other
     * paths.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, R> ValidationPath<E, R> zipWith12Accum(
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
        return narrow(Accumulating.super.zipWith12Accum(
                second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, twelfth,
                combiner));
    }

    /**
     * Thirteen-way form, delegating first and then narrowing.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, R> ValidationPath<E, R> zipWith13Accum(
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
        return narrow(Accumulating.super.zipWith13Accum(
                second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, twelfth,
                thirteenth, combiner));
    }

    /**
     * Fourteen-way form; every overload from four up differs only in arity, so a change to this
     * pattern applies to all of them.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, R> ValidationPath<E, R> zipWith14Accum(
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
        return narrow(Accumulating.super.zipWith14Accum(
                second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, twelfth,
                thirteenth, fourteenth, combiner));
    }

    /**
     * Fifteen-way form; the Function15 combiner fixes which value lands in which parameter.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15, R> ValidationPath<E, R> zipWith15Accum(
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
        return narrow(Accumulating.super.zipWith15Accum(
                second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, twelfth,
                thirteenth, fourteenth, fifteenth, combiner));
    }

    /**
     * Sixteen-way form, the highest arity this interface overrides; it delegates and narrows like
     * the rest.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15, T16, R> ValidationPath<E, R> zipWith16Accum(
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
        return narrow(Accumulating.super.zipWith16Accum(
                second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, twelfth,
                thirteenth, fourteenth, fifteenth, sixteenth, combiner));
    }

    /**
     * Unchecked cast of this; it throws ClassCastException when an implementer is not a
     * ValidationPath, and the E and A arguments go unchecked because generics are erased.
     */
    @SuppressWarnings("unchecked")
    private ValidationPath<E, A> self() {
        return (ValidationPath<E, A>) this;
    }

    /**
     * Checks only the ValidationPath class at runtime, not its type arguments; used both for
     * incoming paths and for results of the inherited defaults.
     */
    @SuppressWarnings("unchecked")
    private static <E, A> ValidationPath<E, A> narrow(Accumulating<E, A> value) {
        return (ValidationPath<E, A>) value;
    }
}
