/*
 * Gives every VTaskCombinable the multi-input zip operations with a VTaskPath result instead of
 * the wider type that Combinable declares. Each zipWithN override, for arities 3 through 16, hands
 * its arguments unchanged to the default that Combinable itself supplies. It then passes the
 * returned object through the private narrow cast. No state is kept. The one contract these
 * overrides add is that Combinable's defaults, when reached through this interface, return an
 * object that is a VTaskPath; otherwise the cast throws.
 */
package com.brivevan.hkt.business.capability.combinable;

import com.brivevan.hkt.business.effect.VTaskPath;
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
 * A is the type of this value, and it always fills the combiner's first input. The other inputs
 * are typed only as Combinable, so by signature they may be any Combinable, not just VTaskPath
 * instances.
 */
public interface VTaskCombinable<A> extends Combinable<A> {

    /**
     * The Combinable.super prefix selects the default body inherited from Combinable. An
     * unqualified zipWith3 call would dispatch back to this override and recurse until the stack
     * overflows. For example, a Function3<Integer, Integer, Integer, String> yields a
     * VTaskPath<String>.
     */
    @Override
    default <T2, T3, OUT> VTaskPath<OUT> zipWith3(
            Combinable<T2> second,
            Combinable<T3> third,
            Function3<? super A, ? super T2, ? super T3, ? extends OUT> combiner) {
        return narrow(Combinable.super.zipWith3(second, third, combiner));
    }

    /**
     * Inputs reach the combiner in parameter order: this value as A, then second, third and
     * fourth. Swapping the arguments in the forwarded call would change which value each combiner
     * slot receives.
     */
    @Override
    default <T2, T3, T4, OUT> VTaskPath<OUT> zipWith4(
            Combinable<T2> second,
            Combinable<T3> third,
            Combinable<T4> fourth,
            Function4<? super A, ? super T2, ? super T3, ? super T4, ? extends OUT> combiner) {
        return narrow(Combinable.super.zipWith4(second, third, fourth, combiner));
    }

    /**
     * The ? super bounds let a combiner written for wider input types be passed, such as one
     * taking Object in every slot. The ? extends OUT bound lets it return any subtype of OUT.
     */
    @Override
    default <T2, T3, T4, T5, OUT> VTaskPath<OUT> zipWith5(
            Combinable<T2> second,
            Combinable<T3> third,
            Combinable<T4> fourth,
            Combinable<T5> fifth,
            Function5<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? extends OUT> combiner) {
        return narrow(Combinable.super.zipWith5(second, third, fourth, fifth, combiner));
    }

    /**
     * Declaring VTaskPath<OUT> as the return type is a covariant override, which compiles only
     * because it is a subtype of what Combinable's zipWith6 returns. Callers can then use
     * VTaskPath members on the result without a cast of their own.
     */
    @Override
    default <T2, T3, T4, T5, T6, OUT> VTaskPath<OUT> zipWith6(
            Combinable<T2> second,
            Combinable<T3> third,
            Combinable<T4> fourth,
            Combinable<T5> fifth,
            Combinable<T6> sixth,
            Function6<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? extends OUT> combiner) {
        // narrow makes the wider result fit the declared VTaskPath<OUT>. It performs no conversion
        // or copy, so the same object the default produced is returned.
        return narrow(Combinable.super.zipWith6(second, third, fourth, fifth, sixth, combiner));
    }

    /**
     * Seven inputs in total, this value plus six parameters, matched one to one with the seven
     * inputs of Function7.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, OUT> VTaskPath<OUT> zipWith7(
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
     * Null arguments are forwarded as they are, because this override adds no check of its own.
     * What happens with them is decided entirely inside Combinable's default.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, OUT> VTaskPath<OUT> zipWith8(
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
     * If Combinable's default throws, the exception propagates unchanged, since there is no try
     * block here, and narrow is never reached.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, OUT> VTaskPath<OUT> zipWith9(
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
     * Function10 fixes the combiner at exactly ten inputs. Adding or removing a Combinable
     * parameter therefore means switching to the matching FunctionN import and the matching super
     * method together.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, OUT> VTaskPath<OUT> zipWith10(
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
        // The cast in narrow cannot test generic arguments. The OUT in the result type rests on
        // the compile-time signature alone, not on a runtime check.
        return narrow(Combinable.super.zipWith10(second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, combiner));
    }

    /**
     * The type parameter list T2 to T11 plus OUT has to line up in count and bounds with
     * Combinable's zipWith11. If it did not, this method would become an overload and stop being
     * an override.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, OUT> VTaskPath<OUT> zipWith11(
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
     * Twelve inputs: this value and eleven parameters, in the same order as the Function12 slots.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, OUT> VTaskPath<OUT> zipWith12(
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
     * Thirteen inputs are combined. The result is narrowed exactly like the smaller arities, with
     * no logic beyond the delegation.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, OUT> VTaskPath<OUT> zipWith13(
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
     * Fourteen inputs, forwarded in declaration order to Combinable's zipWith14 along with the
     * combiner.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, OUT> VTaskPath<OUT> zipWith14(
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
     * Fifteen inputs. The wildcard bounds on Function15 work the same way as on the smaller
     * arities.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15, OUT> VTaskPath<OUT> zipWith15(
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
     * This is the widest arity in the interface: this value and fifteen further Combinables.
     * Larger combinations have no override here.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15, T16, OUT> VTaskPath<OUT> zipWith16(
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
     * Only the raw class VTaskPath is tested at runtime because of erasure. A non-VTaskPath object
     * throws ClassCastException here, a wrong type argument goes unnoticed, and null passes
     * through as null. That unchecked cast is why the warning is suppressed. Being private and
     * static, it is visible only inside this interface and is not inherited by implementers.
     */
    @SuppressWarnings("unchecked")
    private static <A> VTaskPath<A> narrow(Combinable<A> value) {
        return (VTaskPath<A>) value;
    }

}
