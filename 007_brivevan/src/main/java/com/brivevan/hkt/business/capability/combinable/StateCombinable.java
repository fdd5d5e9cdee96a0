/*
 * Gives the multi-argument zip operations inherited from Combinable a WithStatePath<S, OUT> result
 * type, so combining from a state-carrying path keeps its state type S visible to callers. The
 * overrides for arities three through sixteen each delegate straight to Combinable's default
 * through Combinable.super, with the same arguments in the same order. Whatever comes back is
 * passed to the private narrow helper, which performs an unchecked cast. S and OUT exist only at
 * compile time, so the inherited implementation has to produce a WithStatePath for that cast to
 * succeed. The interface holds no fields and adds no combining logic.
 */
package com.brivevan.hkt.business.capability.combinable;

import com.brivevan.hkt.business.context.WithStatePath;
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
 * S is the state type carried into every returned WithStatePath, and A is the result type of this
 * value. Only A reaches Combinable, so S re-enters through the declared return types and the
 * inference in narrow.
 */
public interface StateCombinable<S, A> extends Combinable<A> {

    /**
     * Three-way zip. The qualified Combinable.super call reaches the inherited default directly,
     * whereas a plain zipWith3 call would select this very override again and recurse until the
     * stack overflows.
     */
    @Override
    default <T2, T3, OUT> WithStatePath<S, OUT> zipWith3(Combinable<T2> second, Combinable<T3> third,
                                                          Function3<? super A, ? super T2, ? super T3, ? extends OUT> combiner) {
        // With a receiver typed StateCombinable<Integer, String> and a combiner returning Boolean,
        // OUT becomes Boolean and narrow is inferred as narrow<Integer, Boolean>, giving
        // WithStatePath<Integer, Boolean>.
        return narrow(Combinable.super.zipWith3(second, third, combiner));
    }

    /**
     * Four-way zip. The arguments second to fourth are typed only as Combinable, so nothing in
     * this signature requires them to be WithStatePath values with the same S.
     */
    @Override
    default <T2, T3, T4, OUT> WithStatePath<S, OUT> zipWith4(Combinable<T2> second, Combinable<T3> third,
                                                              Combinable<T4> fourth,
                                                              Function4<? super A, ? super T2, ? super T3, ? super T4, ? extends OUT> combiner) {
        return narrow(Combinable.super.zipWith4(second, third, fourth, combiner));
    }

    /**
     * Five-way zip. The method is a pure pass-through, so any change to how five inputs are
     * combined belongs in Combinable.zipWith5, not here.
     */
    @Override
    default <T2, T3, T4, T5, OUT> WithStatePath<S, OUT> zipWith5(Combinable<T2> second, Combinable<T3> third,
                                                                  Combinable<T4> fourth, Combinable<T5> fifth,
                                                                  Function5<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? extends OUT> combiner) {
        return narrow(Combinable.super.zipWith5(second, third, fourth, fifth, combiner));
    }

    /**
     * Six-way zip. This compiles as an override only while WithStatePath<S, OUT> remains a subtype
     * of the return type declared by Combinable.zipWith6, a link that every method in this
     * interface depends on.
     */
    @Override
    default <T2, T3, T4, T5, T6, OUT> WithStatePath<S, OUT> zipWith6(Combinable<T2> second, Combinable<T3> third,
                                                                      Combinable<T4> fourth, Combinable<T5> fifth,
                                                                      Combinable<T6> sixth,
                                                                      Function6<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? extends OUT> combiner) {
        return narrow(Combinable.super.zipWith6(second, third, fourth, fifth, sixth, combiner));
    }

    /**
     * Seven-way zip. If the inherited call yields null, narrow returns null without error, because
     * a cast of null always succeeds in Java.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, OUT> WithStatePath<S, OUT> zipWith7(Combinable<T2> second, Combinable<T3> third,
                                                                          Combinable<T4> fourth, Combinable<T5> fifth,
                                                                          Combinable<T6> sixth, Combinable<T7> seventh,
                                                                          Function7<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? extends OUT> combiner) {
        return narrow(Combinable.super.zipWith7(second, third, fourth, fifth, sixth, seventh, combiner));
    }

    /**
     * Eight-way zip. Callers can continue with WithStatePath methods directly on the result,
     * without casting it themselves.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, OUT> WithStatePath<S, OUT> zipWith8(Combinable<T2> second, Combinable<T3> third,
                                                                              Combinable<T4> fourth, Combinable<T5> fifth,
                                                                              Combinable<T6> sixth, Combinable<T7> seventh,
                                                                              Combinable<T8> eighth,
                                                                              Function8<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? super T8, ? extends OUT> combiner) {
        return narrow(Combinable.super.zipWith8(second, third, fourth, fifth, sixth, seventh, eighth, combiner));
    }

    /**
     * Nine-way zip. The wildcards on the combiner, ? super for the inputs and ? extends for OUT,
     * let a function written for supertypes of the inputs be passed as it is.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, OUT> WithStatePath<S, OUT> zipWith9(Combinable<T2> second, Combinable<T3> third,
                                                                                  Combinable<T4> fourth, Combinable<T5> fifth,
                                                                                  Combinable<T6> sixth, Combinable<T7> seventh,
                                                                                  Combinable<T8> eighth, Combinable<T9> ninth,
                                                                                  Function9<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? super T8, ? super T9, ? extends OUT> combiner) {
        return narrow(Combinable.super.zipWith9(second, third, fourth, fifth, sixth, seventh, eighth, ninth, combiner));
    }

    /**
     * Ten-way zip. The value order is the receiver, then second through tenth, and the combiner's
     * parameters follow that same order.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, OUT> WithStatePath<S, OUT> zipWith10(Combinable<T2> second, Combinable<T3> third,
                                                                                        Combinable<T4> fourth, Combinable<T5> fifth,
                                                                                        Combinable<T6> sixth, Combinable<T7> seventh,
                                                                                        Combinable<T8> eighth, Combinable<T9> ninth,
                                                                                        Combinable<T10> tenth,
                                                                                        Function10<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? super T8, ? super T9, ? super T10, ? extends OUT> combiner) {
        return narrow(Combinable.super.zipWith10(second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, combiner));
    }

    /**
     * Eleven-way zip. Each extra input has its own type parameter per call, while S stays fixed by
     * the receiver's type.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, OUT> WithStatePath<S, OUT> zipWith11(Combinable<T2> second, Combinable<T3> third,
                                                                                             Combinable<T4> fourth, Combinable<T5> fifth,
                                                                                             Combinable<T6> sixth, Combinable<T7> seventh,
                                                                                             Combinable<T8> eighth, Combinable<T9> ninth,
                                                                                             Combinable<T10> tenth, Combinable<T11> eleventh,
                                                                                             Function11<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? super T8, ? super T9, ? super T10, ? super T11, ? extends OUT> combiner) {
        return narrow(Combinable.super.zipWith11(second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, combiner));
    }

    /**
     * Twelve-way zip. Beyond the inherited work, the only runtime cost is the class check made by
     * the cast in narrow.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, OUT> WithStatePath<S, OUT> zipWith12(Combinable<T2> second, Combinable<T3> third,
                                                                                                  Combinable<T4> fourth, Combinable<T5> fifth,
                                                                                                  Combinable<T6> sixth, Combinable<T7> seventh,
                                                                                                  Combinable<T8> eighth, Combinable<T9> ninth,
                                                                                                  Combinable<T10> tenth, Combinable<T11> eleventh,
                                                                                                  Combinable<T12> twelfth,
                                                                                                  Function12<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? super T8, ? super T9, ? super T10, ? super T11, ? super T12, ? extends OUT> combiner) {
        return narrow(Combinable.super.zipWith12(second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, twelfth, combiner));
    }

    /**
     * Thirteen-way zip. As a default method, it gives every implementing type this narrowed
     * signature without extra code in that type.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, OUT> WithStatePath<S, OUT> zipWith13(Combinable<T2> second, Combinable<T3> third,
                                                                                                        Combinable<T4> fourth, Combinable<T5> fifth,
                                                                                                        Combinable<T6> sixth, Combinable<T7> seventh,
                                                                                                        Combinable<T8> eighth, Combinable<T9> ninth,
                                                                                                        Combinable<T10> tenth, Combinable<T11> eleventh,
                                                                                                        Combinable<T12> twelfth, Combinable<T13> thirteenth,
                                                                                                        Function13<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? super T8, ? super T9, ? super T10, ? super T11, ? super T12, ? super T13, ? extends OUT> combiner) {
        return narrow(Combinable.super.zipWith13(second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, twelfth, thirteenth, combiner));
    }

    /**
     * Fourteen-way zip. For example, fourteen Integer inputs summed into a Long on a
     * StateCombinable<String, Integer> receiver produce a WithStatePath<String, Long>.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, OUT> WithStatePath<S, OUT> zipWith14(Combinable<T2> second, Combinable<T3> third,
                                                                                                             Combinable<T4> fourth, Combinable<T5> fifth,
                                                                                                             Combinable<T6> sixth, Combinable<T7> seventh,
                                                                                                             Combinable<T8> eighth, Combinable<T9> ninth,
                                                                                                             Combinable<T10> tenth, Combinable<T11> eleventh,
                                                                                                             Combinable<T12> twelfth, Combinable<T13> thirteenth,
                                                                                                             Combinable<T14> fourteenth,
                                                                                                             Function14<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? super T8, ? super T9, ? super T10, ? super T11, ? super T12, ? super T13, ? super T14, ? extends OUT> combiner) {
        return narrow(Combinable.super.zipWith14(second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, twelfth, thirteenth, fourteenth, combiner));
    }

    /**
     * Fifteen-way zip. The receiver supplies the first value, so the parameter list starts at
     * second and holds fourteen further inputs plus the combiner.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15, OUT> WithStatePath<S, OUT> zipWith15(Combinable<T2> second, Combinable<T3> third,
                                                                                                                 Combinable<T4> fourth, Combinable<T5> fifth,
                                                                                                                 Combinable<T6> sixth, Combinable<T7> seventh,
                                                                                                                 Combinable<T8> eighth, Combinable<T9> ninth,
                                                                                                                 Combinable<T10> tenth, Combinable<T11> eleventh,
                                                                                                                 Combinable<T12> twelfth, Combinable<T13> thirteenth,
                                                                                                                 Combinable<T14> fourteenth, Combinable<T15> fifteenth,
                                                                                                                 Function15<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? super T8, ? super T9, ? super T10, ? super T11, ? super T12, ? super T13, ? super T14, ? super T15, ? extends OUT> combiner) {
        return narrow(Combinable.super.zipWith15(second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, twelfth, thirteenth, fourteenth, fifteenth, combiner));
    }

    /**
     * Sixteen-way zip, the largest arity overridden here, where Function16 takes the receiver's A
     * plus fifteen further inputs.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15, T16, OUT> WithStatePath<S, OUT> zipWith16(Combinable<T2> second, Combinable<T3> third,
                                                                                                                     Combinable<T4> fourth, Combinable<T5> fifth,
                                                                                                                     Combinable<T6> sixth, Combinable<T7> seventh,
                                                                                                                     Combinable<T8> eighth, Combinable<T9> ninth,
                                                                                                                     Combinable<T10> tenth, Combinable<T11> eleventh,
                                                                                                                     Combinable<T12> twelfth, Combinable<T13> thirteenth,
                                                                                                                     Combinable<T14> fourteenth, Combinable<T15> fifteenth,
                                                                                                                     Combinable<T16> sixteenth,
                                                                                                                     Function16<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? super T8, ? super T9, ? super T10, ? super T11, ? super T12, ? super T13, ? super T14, ? super T15, ? super T16, ? extends OUT> combiner) {
        return narrow(Combinable.super.zipWith16(second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, twelfth, thirteenth, fourteenth, fifteenth, sixteenth, combiner));
    }

    /**
     * Shared unchecked cast. Because of erasure, the JVM can check only the WithStatePath class,
     * not that the value's state type is S or its result is A, so the compiler's unchecked warning
     * is suppressed. Being private and static, it belongs to no instance and is hidden from
     * implementers.
     */
    @SuppressWarnings("unchecked")
    private static <S, A> WithStatePath<S, A> narrow(Combinable<A> value) {
        // S and A are inferred at each call from the enclosing return type, so one helper covers
        // all fourteen overrides. A value that is not a WithStatePath throws ClassCastException at
        // this cast.
        return (WithStatePath<S, A>) value;
    }
}
