/*
 * Gives ValidationCombinable values multi-input zip operations whose result is typed
 * ValidationPath<E, OUT> rather than the wider type that Combinable declares. Each zipWithN
 * override, covering arities 3 through 16, forwards its arguments as given to the matching
 * Combinable default and passes the answer through the private narrow cast. Combinable is extended
 * with A alone, so E exists only here and is carried purely by the declared return types. No state
 * is held, and each override relies on Combinable's default returning a ValidationPath when
 * reached from this interface.
 */
package com.brivevan.hkt.business.capability.combinable;

import com.brivevan.hkt.business.control.ValidationPath;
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

/**
 * A feeds the first input of every combiner. E never appears in a parameter type, so the other
 * inputs carry no E and are not required by signature to share this value's E.
 */
public interface ValidationCombinable<E, A> extends Combinable<A> {

    /**
     * Combinable.super reaches the inherited default. Calling zipWith3 without it would dispatch
     * to this very override and recurse without end. For example, a Function3<String, Integer,
     * Boolean, Long> yields a ValidationPath<E, Long>.
     */
    @Override
    default <T2, T3, OUT> ValidationPath<E, OUT> zipWith3(
            Combinable<T2> second,
            Combinable<T3> third,
            Function3<? super A, ? super T2, ? super T3, ? extends OUT> combiner) {
        return narrow(Combinable.super.zipWith3(second, third, combiner));
    }

    /**
     * The argument order is preserved, so the combiner sees this value, second, third and fourth
     * in exactly that order.
     */
    @Override
    default <T2, T3, T4, OUT> ValidationPath<E, OUT> zipWith4(
            Combinable<T2> second,
            Combinable<T3> third,
            Combinable<T4> fourth,
            Function4<? super A, ? super T2, ? super T3, ? super T4, ? extends OUT> combiner) {
        return narrow(Combinable.super.zipWith4(second, third, fourth, combiner));
    }

    /**
     * Thanks to the ? super bounds on Function5's inputs, a combiner accepting supertypes of A and
     * T2 to T5 is allowed. Its result may be any subtype of OUT.
     */
    @Override
    default <T2, T3, T4, T5, OUT> ValidationPath<E, OUT> zipWith5(
            Combinable<T2> second,
            Combinable<T3> third,
            Combinable<T4> fourth,
            Combinable<T5> fifth,
            Function5<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? extends OUT> combiner) {
        return narrow(Combinable.super.zipWith5(second, third, fourth, fifth, combiner));
    }

    /**
     * Returning ValidationPath<E, OUT> is a covariant override, so callers get ValidationPath
     * members on the result without casting. This only compiles because that type is a subtype of
     * Combinable's declared return.
     */
    @Override
    default <T2, T3, T4, T5, T6, OUT> ValidationPath<E, OUT> zipWith6(
            Combinable<T2> second,
            Combinable<T3> third,
            Combinable<T4> fourth,
            Combinable<T5> fifth,
            Combinable<T6> sixth,
            Function6<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? extends OUT> combiner) {
        // No new object is created: narrow returns the same reference the default produced, only
        // under the narrower static type.
        return narrow(Combinable.super.zipWith6(second, third, fourth, fifth, sixth, combiner));
    }

    /**
     * Seven inputs: this value plus six parameters, one for each slot of Function7.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, OUT> ValidationPath<E, OUT> zipWith7(
            Combinable<T2> second,
            Combinable<T3> third,
            Combinable<T4> fourth,
            Combinable<T5> fifth,
            Combinable<T6> sixth,
            Combinable<T7> seventh,
            Function7<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? extends OUT> combiner) {
        return narrow(Combinable.super.zipWith7(second, third, fourth, fifth, sixth, seventh, combiner));
    }

    /**
     * Null inputs or a null combiner pass straight through to Combinable's default. Whatever it
     * does with them is the outcome, since nothing is checked here.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, OUT> ValidationPath<E, OUT> zipWith8(
            Combinable<T2> second,
            Combinable<T3> third,
            Combinable<T4> fourth,
            Combinable<T5> fifth,
            Combinable<T6> sixth,
            Combinable<T7> seventh,
            Combinable<T8> eighth,
            Function8<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? super T8, ? extends OUT> combiner) {
        return narrow(Combinable.super.zipWith8(second, third, fourth, fifth, sixth, seventh, eighth, combiner));
    }

    /**
     * An exception from Combinable's default leaves this method unchanged and skips narrow,
     * because the call is not wrapped.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, OUT> ValidationPath<E, OUT> zipWith9(
            Combinable<T2> second,
            Combinable<T3> third,
            Combinable<T4> fourth,
            Combinable<T5> fifth,
            Combinable<T6> sixth,
            Combinable<T7> seventh,
            Combinable<T8> eighth,
            Combinable<T9> ninth,
            Function9<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? super T8, ? super T9, ? extends OUT> combiner) {
        return narrow(Combinable.super.zipWith9(second, third, fourth, fifth, sixth, seventh, eighth, ninth, combiner));
    }

    /**
     * The FunctionN type, the count of Combinable parameters and the super method called must all
     * agree. Changing one without the others breaks compilation.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, OUT> ValidationPath<E, OUT> zipWith10(
            Combinable<T2> second,
            Combinable<T3> third,
            Combinable<T4> fourth,
            Combinable<T5> fifth,
            Combinable<T6> sixth,
            Combinable<T7> seventh,
            Combinable<T8> eighth,
            Combinable<T9> ninth,
            Combinable<T10> tenth,
            Function10<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? super T8, ? super T9, ? super T10, ? extends OUT> combiner) {
        // At runtime neither E nor OUT is verified. Only the raw ValidationPath class is checked
        // by the cast inside narrow.
        return narrow(Combinable.super.zipWith10(second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, combiner));
    }

    /**
     * Type parameters T2 to T11 and OUT must match Combinable's zipWith11 in count and bounds, or
     * this declaration would overload rather than override.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, OUT> ValidationPath<E, OUT> zipWith11(
            Combinable<T2> second,
            Combinable<T3> third,
            Combinable<T4> fourth,
            Combinable<T5> fifth,
            Combinable<T6> sixth,
            Combinable<T7> seventh,
            Combinable<T8> eighth,
            Combinable<T9> ninth,
            Combinable<T10> tenth,
            Combinable<T11> eleventh,
            Function11<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? super T8, ? super T9, ? super T10, ? super T11, ? extends OUT> combiner) {
        return narrow(Combinable.super.zipWith11(second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, combiner));
    }

    /**
     * Twelve inputs, passed to Combinable's zipWith12 in declaration order together with the
     * combiner.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, OUT> ValidationPath<E, OUT> zipWith12(
            Combinable<T2> second,
            Combinable<T3> third,
            Combinable<T4> fourth,
            Combinable<T5> fifth,
            Combinable<T6> sixth,
            Combinable<T7> seventh,
            Combinable<T8> eighth,
            Combinable<T9> ninth,
            Combinable<T10> tenth,
            Combinable<T11> eleventh,
            Combinable<T12> twelfth,
            Function12<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? super T8, ? super T9, ? super T10, ? super T11, ? super T12, ? extends OUT> combiner) {
        return narrow(Combinable.super.zipWith12(second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, twelfth, combiner));
    }

    /**
     * Thirteen inputs. The delegation and narrowing are the same as in every smaller arity.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, OUT> ValidationPath<E, OUT> zipWith13(
            Combinable<T2> second,
            Combinable<T3> third,
            Combinable<T4> fourth,
            Combinable<T5> fifth,
            Combinable<T6> sixth,
            Combinable<T7> seventh,
            Combinable<T8> eighth,
            Combinable<T9> ninth,
            Combinable<T10> tenth,
            Combinable<T11> eleventh,
            Combinable<T12> twelfth,
            Combinable<T13> thirteenth,
            Function13<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? super T8, ? super T9, ? super T10, ? super T11, ? super T12, ? super T13, ? extends OUT> combiner) {
        return narrow(Combinable.super.zipWith13(second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, twelfth, thirteenth, combiner));
    }

    /**
     * Fourteen inputs. The result type keeps this interface's E while OUT comes from Function14's
     * result.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, OUT> ValidationPath<E, OUT> zipWith14(
            Combinable<T2> second,
            Combinable<T3> third,
            Combinable<T4> fourth,
            Combinable<T5> fifth,
            Combinable<T6> sixth,
            Combinable<T7> seventh,
            Combinable<T8> eighth,
            Combinable<T9> ninth,
            Combinable<T10> tenth,
            Combinable<T11> eleventh,
            Combinable<T12> twelfth,
            Combinable<T13> thirteenth,
            Combinable<T14> fourteenth,
            Function14<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? super T8, ? super T9, ? super T10, ? super T11, ? super T12, ? super T13, ? super T14, ? extends OUT> combiner) {
        return narrow(Combinable.super.zipWith14(second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, twelfth, thirteenth, fourteenth, combiner));
    }

    /**
     * Fifteen inputs. The combiner's wildcards work as in the smaller arities.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15, OUT> ValidationPath<E, OUT> zipWith15(
            Combinable<T2> second,
            Combinable<T3> third,
            Combinable<T4> fourth,
            Combinable<T5> fifth,
            Combinable<T6> sixth,
            Combinable<T7> seventh,
            Combinable<T8> eighth,
            Combinable<T9> ninth,
            Combinable<T10> tenth,
            Combinable<T11> eleventh,
            Combinable<T12> twelfth,
            Combinable<T13> thirteenth,
            Combinable<T14> fourteenth,
            Combinable<T15> fifteenth,
            Function15<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? super T8, ? super T9, ? super T10, ? super T11, ? super T12, ? super T13, ? super T14, ? super T15, ? extends OUT> combiner) {
        return narrow(Combinable.super.zipWith15(second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, twelfth, thirteenth, fourteenth, fifteenth, combiner));
    }

    /**
     * The largest arity offered, this value and fifteen more Combinables. This interface defines
     * no larger zip.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15, T16, OUT> ValidationPath<E, OUT> zipWith16(
            Combinable<T2> second,
            Combinable<T3> third,
            Combinable<T4> fourth,
            Combinable<T5> fifth,
            Combinable<T6> sixth,
            Combinable<T7> seventh,
            Combinable<T8> eighth,
            Combinable<T9> ninth,
            Combinable<T10> tenth,
            Combinable<T11> eleventh,
            Combinable<T12> twelfth,
            Combinable<T13> thirteenth,
            Combinable<T14> fourteenth,
            Combinable<T15> fifteenth,
            Combinable<T16> sixteenth,
            Function16<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? super T8, ? super T9, ? super T10, ? super T11, ? super T12, ? super T13, ? super T14, ? super T15, ? super T16, ? extends OUT> combiner) {
        return narrow(Combinable.super.zipWith16(second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, twelfth, thirteenth, fourteenth, fifteenth, sixteenth, combiner));
    }

    /**
     * E and A are narrow's own type parameters, inferred from each caller's declared return type,
     * because a static method cannot use the interface's E. They match the interface's E only
     * through those return types. Erasure means the cast tests just the raw ValidationPath class:
     * other objects throw ClassCastException here, null passes through, and wrong type arguments
     * go undetected, which is why the unchecked warning is suppressed.
     */
    @SuppressWarnings("unchecked")
    private static <E, A> ValidationPath<E, A> narrow(Combinable<A> value) {
        return (ValidationPath<E, A>) value;
    }

}
