/*
 * Gives VStreamPath the same covariant zipWith results that Combinable declares more broadly, so
 * combining inputs through a VStreamCombinable yields a VStreamPath. Every override, from three
 * inputs up to sixteen, forwards its arguments unchanged to the Combinable default via
 * Combinable.super and then passes the result through narrow, a private cast to VStreamPath. The
 * interface keeps no state. Correctness depends on the inherited default returning a genuine
 * VStreamPath when invoked on instances of this type; anything else fails the cast with
 * ClassCastException.
 */
package com.brivevan.hkt.business.capability.combinable;

import com.brivevan.hkt.business.stream.VStreamPath;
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
 * A is the value type that the combiner's first parameter must accept in every zipWith override
 * below. Implementations get all of these overrides as default methods, so narrowing applies
 * without any code in the implementing class.
 */
public interface VStreamCombinable<A> extends Combinable<A> {

    /**
     * Three inputs: this combinable, second and third, combined by a Function3 in that argument
     * order. Declaring VStreamPath<OUT> instead of the inherited return type is a legal covariant
     * override and spares callers a cast.
     */
    @Override
    default <T2, T3, OUT> VStreamPath<OUT> zipWith3(Combinable<T2> second, Combinable<T3> third,
                                                     Function3<? super A, ? super T2, ? super T3, ? extends OUT> combiner) {
        // The qualified Combinable.super call reaches the parent default body. A bare zipWith3
        // call would resolve to this same override and recurse without end.
        return narrow(Combinable.super.zipWith3(second, third, combiner));
    }

    /**
     * Four inputs. zipWithN always takes N minus 1 extra Combinable arguments and an N-parameter
     * function, so here that is three Combinables and a Function4.
     */
    @Override
    default <T2, T3, T4, OUT> VStreamPath<OUT> zipWith4(Combinable<T2> second, Combinable<T3> third, Combinable<T4> fourth,
                                                         Function4<? super A, ? super T2, ? super T3, ? super T4, ? extends OUT> combiner) {
        // Forwarding order matches parameter order. Because each slot has a distinct type
        // variable, a swapped argument is a compile error rather than a silent mix-up.
        return narrow(Combinable.super.zipWith4(second, third, fourth, combiner));
    }

    /**
     * Five inputs. The ? super and ? extends bounds on the Function5 let callers pass a function
     * over wider argument types or with a narrower result type than OUT.
     */
    @Override
    default <T2, T3, T4, T5, OUT> VStreamPath<OUT> zipWith5(Combinable<T2> second, Combinable<T3> third, Combinable<T4> fourth,
                                                             Combinable<T5> fifth,
                                                             Function5<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? extends OUT> combiner) {
        // The inputs are typed as plain Combinable, not VStreamPath. The signature does not
        // require matching kinds, and only the returned object is narrowed.
        return narrow(Combinable.super.zipWith5(second, third, fourth, fifth, combiner));
    }

    /**
     * Six inputs; the body has the same delegate-then-cast shape as all the other arities.
     */
    @Override
    default <T2, T3, T4, T5, T6, OUT> VStreamPath<OUT> zipWith6(Combinable<T2> second, Combinable<T3> third, Combinable<T4> fourth,
                                                                 Combinable<T5> fifth, Combinable<T6> sixth,
                                                                 Function6<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? extends OUT> combiner) {
        // narrow returns the same object the parent produced, viewed as a VStreamPath; nothing is
        // wrapped.
        return narrow(Combinable.super.zipWith6(second, third, fourth, fifth, sixth, combiner));
    }

    /**
     * Seven inputs: this value plus second through seventh, in the combiner's parameter order.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, OUT> VStreamPath<OUT> zipWith7(Combinable<T2> second, Combinable<T3> third, Combinable<T4> fourth,
                                                                     Combinable<T5> fifth, Combinable<T6> sixth, Combinable<T7> seventh,
                                                                     Function7<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? extends OUT> combiner) {
        return narrow(Combinable.super.zipWith7(second, third, fourth, fifth, sixth, seventh, combiner));
    }

    /**
     * Eight inputs: seven Combinable parameters and a Function8.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, OUT> VStreamPath<OUT> zipWith8(Combinable<T2> second, Combinable<T3> third, Combinable<T4> fourth,
                                                                         Combinable<T5> fifth, Combinable<T6> sixth, Combinable<T7> seventh,
                                                                         Combinable<T8> eighth,
                                                                         Function8<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? super T8, ? extends OUT> combiner) {
        // Exceptions from the parent default propagate unchanged, since no handling surrounds the
        // call.
        return narrow(Combinable.super.zipWith8(second, third, fourth, fifth, sixth, seventh, eighth, combiner));
    }

    /**
     * Nine inputs. Each arity needs its own override with a matching signature to get the narrowed
     * return type, because Java has no variadic generics.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, OUT> VStreamPath<OUT> zipWith9(Combinable<T2> second, Combinable<T3> third, Combinable<T4> fourth,
                                                                             Combinable<T5> fifth, Combinable<T6> sixth, Combinable<T7> seventh,
                                                                             Combinable<T8> eighth, Combinable<T9> ninth,
                                                                             Function9<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? super T8, ? super T9, ? extends OUT> combiner) {
        return narrow(Combinable.super.zipWith9(second, third, fourth, fifth, sixth, seventh, eighth, ninth, combiner));
    }

    /**
     * Ten inputs; the combiner is this package's Function10 rather than a java.util.function type.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, OUT> VStreamPath<OUT> zipWith10(Combinable<T2> second, Combinable<T3> third, Combinable<T4> fourth,
                                                                                   Combinable<T5> fifth, Combinable<T6> sixth, Combinable<T7> seventh,
                                                                                   Combinable<T8> eighth, Combinable<T9> ninth, Combinable<T10> tenth,
                                                                                   Function10<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? super T8, ? super T9, ? super T10, ? extends OUT> combiner) {
        return narrow(Combinable.super.zipWith10(second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, combiner));
    }

    /**
     * Eleven inputs: this value followed by second through eleventh.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, OUT> VStreamPath<OUT> zipWith11(Combinable<T2> second, Combinable<T3> third, Combinable<T4> fourth,
                                                                                        Combinable<T5> fifth, Combinable<T6> sixth, Combinable<T7> seventh,
                                                                                        Combinable<T8> eighth, Combinable<T9> ninth, Combinable<T10> tenth,
                                                                                        Combinable<T11> eleventh,
                                                                                        Function11<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? super T8, ? super T9, ? super T10, ? super T11, ? extends OUT> combiner) {
        return narrow(Combinable.super.zipWith11(second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, combiner));
    }

    /**
     * Twelve inputs. Type variables run T2 through T12 with OUT last, one more per step in arity.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, OUT> VStreamPath<OUT> zipWith12(Combinable<T2> second, Combinable<T3> third, Combinable<T4> fourth,
                                                                                             Combinable<T5> fifth, Combinable<T6> sixth, Combinable<T7> seventh,
                                                                                             Combinable<T8> eighth, Combinable<T9> ninth, Combinable<T10> tenth,
                                                                                             Combinable<T11> eleventh, Combinable<T12> twelfth,
                                                                                             Function12<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? super T8, ? super T9, ? super T10, ? super T11, ? super T12, ? extends OUT> combiner) {
        return narrow(Combinable.super.zipWith12(second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, twelfth, combiner));
    }

    /**
     * Thirteen inputs, following the same steps as the three-input version.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, OUT> VStreamPath<OUT> zipWith13(Combinable<T2> second, Combinable<T3> third, Combinable<T4> fourth,
                                                                                                    Combinable<T5> fifth, Combinable<T6> sixth, Combinable<T7> seventh,
                                                                                                    Combinable<T8> eighth, Combinable<T9> ninth, Combinable<T10> tenth,
                                                                                                    Combinable<T11> eleventh, Combinable<T12> twelfth, Combinable<T13> thirteenth,
                                                                                                    Function13<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? super T8, ? super T9, ? super T10, ? super T11, ? super T12, ? super T13, ? extends OUT> combiner) {
        return narrow(Combinable.super.zipWith13(second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, twelfth, thirteenth, combiner));
    }

    /**
     * Fourteen inputs: thirteen extra Combinables and a Function14.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, OUT> VStreamPath<OUT> zipWith14(Combinable<T2> second, Combinable<T3> third, Combinable<T4> fourth,
                                                                                                             Combinable<T5> fifth, Combinable<T6> sixth, Combinable<T7> seventh,
                                                                                                             Combinable<T8> eighth, Combinable<T9> ninth, Combinable<T10> tenth,
                                                                                                             Combinable<T11> eleventh, Combinable<T12> twelfth, Combinable<T13> thirteenth,
                                                                                                             Combinable<T14> fourteenth,
                                                                                                             Function14<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? super T8, ? super T9, ? super T10, ? super T11, ? super T12, ? super T13, ? super T14, ? extends OUT> combiner) {
        return narrow(Combinable.super.zipWith14(second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, twelfth, thirteenth, fourteenth, combiner));
    }

    /**
     * Fifteen inputs; fourteenth and fifteenth extend the thirteen-input form.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15, OUT> VStreamPath<OUT> zipWith15(Combinable<T2> second, Combinable<T3> third, Combinable<T4> fourth,
                                                                                                                  Combinable<T5> fifth, Combinable<T6> sixth, Combinable<T7> seventh,
                                                                                                                  Combinable<T8> eighth, Combinable<T9> ninth, Combinable<T10> tenth,
                                                                                                                  Combinable<T11> eleventh, Combinable<T12> twelfth, Combinable<T13> thirteenth,
                                                                                                                  Combinable<T14> fourteenth, Combinable<T15> fifteenth,
                                                                                                                  Function15<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? super T8, ? super T9, ? super T10, ? super T11, ? super T12, ? super T13, ? super T14, ? super T15, ? extends OUT> combiner) {
        return narrow(Combinable.super.zipWith15(second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, twelfth, thirteenth, fourteenth, fifteenth, combiner));
    }

    /**
     * Sixteen inputs, the highest arity overridden here: fifteen Combinable parameters plus this
     * one, combined by a Function16.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15, T16, OUT> VStreamPath<OUT> zipWith16(Combinable<T2> second, Combinable<T3> third, Combinable<T4> fourth,
                                                                                                                        Combinable<T5> fifth, Combinable<T6> sixth, Combinable<T7> seventh,
                                                                                                                        Combinable<T8> eighth, Combinable<T9> ninth, Combinable<T10> tenth,
                                                                                                                        Combinable<T11> eleventh, Combinable<T12> twelfth, Combinable<T13> thirteenth,
                                                                                                                        Combinable<T14> fourteenth, Combinable<T15> fifteenth, Combinable<T16> sixteenth,
                                                                                                                        Function16<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? super T8, ? super T9, ? super T10, ? super T11, ? super T12, ? super T13, ? super T14, ? super T15, ? super T16, ? extends OUT> combiner) {
        // Same delegation as the smaller arities; all sixteen values reach the parent default in
        // declaration order.
        return narrow(Combinable.super.zipWith16(second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, twelfth, thirteenth, fourteenth, fifteenth, sixteenth, combiner));
    }

    /**
     * Private static helper shared by every override, so the cast lives in one place. Its own type
     * parameter A is independent of the interface's A, because static interface methods cannot
     * refer to the enclosing type's parameters. The warning suppression covers the generic cast,
     * whose type argument is erased at runtime.
     */
    @SuppressWarnings("unchecked")
    private static <A> VStreamPath<A> narrow(Combinable<A> value) {
        // At runtime only the erased class VStreamPath is checked. A non-VStreamPath value throws
        // ClassCastException here, while null passes through as null because casting null always
        // succeeds.
        return (VStreamPath<A>) value;
    }
}
