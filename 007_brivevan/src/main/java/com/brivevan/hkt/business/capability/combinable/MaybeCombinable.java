/*
 * Gives the multi-way zip operations inherited from Combinable a MaybePath return type, so each
 * call from zipWith3 to zipWith16 made through this interface yields a MaybePath without a cast at
 * the call site. Each override passes its inputs and combiner straight through Combinable.super to
 * the same-named inherited default, keeping their order. The returned Combinable then goes through
 * the private narrow helper, which casts it to MaybePath. No fields or state exist here, and all
 * combining logic lives in the inherited defaults.
 */
package com.brivevan.hkt.business.capability.combinable;

import com.brivevan.hkt.business.control.MaybePath;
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
 * A is the element type carried by the receiver, which always fills the combiner's first
 * parameter. The remaining inputs are declared as plain Combinable, so these signatures do not
 * themselves require them to be MaybePath values.
 */
public interface MaybeCombinable<A> extends Combinable<A> {

    /**
     * Three inputs in fixed order (receiver, second, third). Writing Combinable.super.zipWith3
     * reaches the parent's default body directly; calling zipWith3 unqualified would select this
     * override again and loop until the stack overflows. Because of the wildcard bounds, a
     * combiner typed Function3<Object, Object, Object, Integer> can serve a call whose OUT is
     * Number.
     */
    @Override
    default <T2, T3, OUT> MaybePath<OUT> zipWith3(
            Combinable<T2> second,
            Combinable<T3> third,
            Function3<? super A, ? super T2, ? super T3, ? extends OUT> combiner) {
        return narrow(Combinable.super.zipWith3(second, third, combiner));
    }

    /**
     * Four inputs, same delegation. Narrowing the return type to MaybePath<OUT> compiles only
     * while MaybePath<OUT> remains a subtype of the overridden method's declared return type.
     */
    @Override
    default <T2, T3, T4, OUT> MaybePath<OUT> zipWith4(
            Combinable<T2> second,
            Combinable<T3> third,
            Combinable<T4> fourth,
            Function4<? super A, ? super T2, ? super T3, ? super T4, ? extends OUT> combiner) {
        return narrow(Combinable.super.zipWith4(second, third, fourth, combiner));
    }

    /**
     * Five inputs. The call to the parent must list the inputs in the parent's order: exchanging
     * two inputs of equal type still compiles but shifts their values to other combiner
     * parameters.
     */
    @Override
    default <T2, T3, T4, T5, OUT> MaybePath<OUT> zipWith5(
            Combinable<T2> second,
            Combinable<T3> third,
            Combinable<T4> fourth,
            Combinable<T5> fifth,
            Function5<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? extends OUT> combiner) {
        return narrow(Combinable.super.zipWith5(second, third, fourth, fifth, combiner));
    }

    /**
     * Six inputs. Function6 receives the receiver's A, then T2 to T6 exactly as declared.
     */
    @Override
    default <T2, T3, T4, T5, T6, OUT> MaybePath<OUT> zipWith6(
            Combinable<T2> second,
            Combinable<T3> third,
            Combinable<T4> fourth,
            Combinable<T5> fifth,
            Combinable<T6> sixth,
            Function6<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? extends OUT> combiner) {
        return narrow(Combinable.super.zipWith6(second, third, fourth, fifth, sixth, combiner));
    }

    /**
     * Seven inputs. The combiner has one more parameter than there are Combinable arguments: six
     * arguments plus the receiver gives seven.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, OUT> MaybePath<OUT> zipWith7(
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
     * Eight inputs, with second through eighth bound to combiner positions two to eight in turn.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, OUT> MaybePath<OUT> zipWith8(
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
     * Nine inputs. The combiner is the one argument not typed as a Combinable, and it stays the
     * final argument of the forwarded call.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, OUT> MaybePath<OUT> zipWith9(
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
     * Ten inputs. Of all the type parameters only OUT appears in the return type, so T2 to T10
     * never affect it.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, OUT> MaybePath<OUT> zipWith10(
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
        return narrow(Combinable.super.zipWith10(second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, combiner));
    }

    /**
     * Eleven inputs, none of which is inspected, copied or validated here. Null or absent inputs
     * are handled, if at all, by the inherited default.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, OUT> MaybePath<OUT> zipWith11(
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
     * Twelve inputs. The combiner is not invoked by this method; whether and when it runs depends
     * on the inherited default.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, OUT> MaybePath<OUT> zipWith12(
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
     * Thirteen inputs, with thirteenth feeding T13, the combiner's final input parameter.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, OUT> MaybePath<OUT> zipWith13(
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
     * Fourteen inputs. The cast in narrow comes after the inherited call, so a failed cast can
     * only show up once that call has returned normally.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, OUT> MaybePath<OUT> zipWith14(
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
     * Fifteen inputs. Nothing here catches exceptions, so whatever the inherited default throws
     * reaches the caller as is.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15, OUT> MaybePath<OUT> zipWith15(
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

    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15, T16, OUT> MaybePath<OUT> zipWith16(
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
     * Every override in this interface uses this one conversion from the inherited Combinable
     * result to MaybePath. At run time the cast checks only the MaybePath class; A is erased and
     * never checked. An inherited result that is not a MaybePath makes this line throw
     * ClassCastException. As a private static interface method (Java 9 or later), it is neither
     * visible to nor overridable by implementing types.
     */
    private static <A> MaybePath<A> narrow(Combinable<A> value) {
        return (MaybePath<A>) value;
    }
}
