/*
 * Narrows the return type of the multi-argument zip operations inherited from Combinable, so that
 * on a ReaderPath-style value they yield ReaderPath<R, OUT> instead of a plain Combinable. The
 * overrides for arities three through sixteen each forward their arguments unchanged, in the same
 * order, to Combinable's own default implementation through Combinable.super. Each then hands the
 * result to the private narrow helper, which casts it to ReaderPath. The environment type R is
 * never checked at runtime and exists only in the static types, so the cast holds only when the
 * inherited implementation actually builds a ReaderPath. The interface keeps no state of its own.
 */
package com.brivevan.hkt.business.capability.combinable;

import com.brivevan.hkt.business.context.ReaderPath;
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
 * R is the environment type that flows into each returned ReaderPath, and A is this value's own
 * result type. Only A is passed up to Combinable, so R has to come back in through the declared
 * return type of each override and the type inference in narrow.
 */
public interface ReaderCombinable<R, A> extends Combinable<A> {

    /**
     * Three-way zip: the combiner receives this value's A first and then the results of second and
     * third, matching the order of the Function3 type arguments. Calling Combinable.super.zipWith3
     * rather than plain zipWith3 matters, because an unqualified call would dispatch back to this
     * override and recurse without end.
     */
    @Override
    default <T2, T3, OUT> ReaderPath<R, OUT> zipWith3(Combinable<T2> second, Combinable<T3> third,
                                                       Function3<? super A, ? super T2, ? super T3, ? extends OUT> combiner) {
        // narrow infers R from this method's declared return type and OUT from the inherited
        // result. For a receiver typed ReaderCombinable<String, Integer> with a combiner producing
        // Boolean, the value comes back typed as ReaderPath<String, Boolean>.
        return narrow(Combinable.super.zipWith3(second, third, combiner));
    }

    /**
     * Four-way zip. The other arguments only have to be Combinable, not ReaderPath, so nothing in
     * this signature requires them to share the environment type R, yet the result is still typed
     * ReaderPath<R, OUT>.
     */
    @Override
    default <T2, T3, T4, OUT> ReaderPath<R, OUT> zipWith4(Combinable<T2> second, Combinable<T3> third,
                                                           Combinable<T4> fourth,
                                                           Function4<? super A, ? super T2, ? super T3, ? super T4, ? extends OUT> combiner) {
        return narrow(Combinable.super.zipWith4(second, third, fourth, combiner));
    }

    /**
     * Five-way zip. The override adds no logic of its own, so any change to how five values are
     * combined belongs in Combinable's default zipWith5; here the result only gains a sharper
     * static type.
     */
    @Override
    default <T2, T3, T4, T5, OUT> ReaderPath<R, OUT> zipWith5(Combinable<T2> second, Combinable<T3> third,
                                                               Combinable<T4> fourth, Combinable<T5> fifth,
                                                               Function5<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? extends OUT> combiner) {
        return narrow(Combinable.super.zipWith5(second, third, fourth, fifth, combiner));
    }

    /**
     * Six-way zip. Java accepts this narrower return type as a covariant override only because
     * ReaderPath<R, OUT> is a subtype of what Combinable.zipWith6 declares. Changing ReaderPath's
     * supertypes would therefore break compilation of every override in this interface.
     */
    @Override
    default <T2, T3, T4, T5, T6, OUT> ReaderPath<R, OUT> zipWith6(Combinable<T2> second, Combinable<T3> third,
                                                                   Combinable<T4> fourth, Combinable<T5> fifth,
                                                                   Combinable<T6> sixth,
                                                                   Function6<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? extends OUT> combiner) {
        return narrow(Combinable.super.zipWith6(second, third, fourth, fifth, sixth, combiner));
    }

    /**
     * Seven-way zip. A null returned by the inherited method passes through narrow as null, since
     * casting null never fails.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, OUT> ReaderPath<R, OUT> zipWith7(Combinable<T2> second, Combinable<T3> third,
                                                                       Combinable<T4> fourth, Combinable<T5> fifth,
                                                                       Combinable<T6> sixth, Combinable<T7> seventh,
                                                                       Function7<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? extends OUT> combiner) {
        return narrow(Combinable.super.zipWith7(second, third, fourth, fifth, sixth, seventh, combiner));
    }

    /**
     * Eight-way zip. The narrowed type lets a caller chain further ReaderPath operations directly
     * on the result, with no cast of its own.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, OUT> ReaderPath<R, OUT> zipWith8(Combinable<T2> second, Combinable<T3> third,
                                                                           Combinable<T4> fourth, Combinable<T5> fifth,
                                                                           Combinable<T6> sixth, Combinable<T7> seventh,
                                                                           Combinable<T8> eighth,
                                                                           Function8<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? super T8, ? extends OUT> combiner) {
        return narrow(Combinable.super.zipWith8(second, third, fourth, fifth, sixth, seventh, eighth, combiner));
    }

    /**
     * Nine-way zip. The combiner's type arguments use ? super for every input and ? extends for
     * OUT. A function written over broader input types, or returning a narrower result type, is
     * therefore accepted without adapting it.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, OUT> ReaderPath<R, OUT> zipWith9(Combinable<T2> second, Combinable<T3> third,
                                                                               Combinable<T4> fourth, Combinable<T5> fifth,
                                                                               Combinable<T6> sixth, Combinable<T7> seventh,
                                                                               Combinable<T8> eighth, Combinable<T9> ninth,
                                                                               Function9<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? super T8, ? super T9, ? extends OUT> combiner) {
        return narrow(Combinable.super.zipWith9(second, third, fourth, fifth, sixth, seventh, eighth, ninth, combiner));
    }

    /**
     * Ten-way zip. Arguments are passed through in declaration order, second to tenth, with the
     * combiner last, exactly as Combinable's default takes them.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, OUT> ReaderPath<R, OUT> zipWith10(Combinable<T2> second, Combinable<T3> third,
                                                                                     Combinable<T4> fourth, Combinable<T5> fifth,
                                                                                     Combinable<T6> sixth, Combinable<T7> seventh,
                                                                                     Combinable<T8> eighth, Combinable<T9> ninth,
                                                                                     Combinable<T10> tenth,
                                                                                     Function10<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? super T8, ? super T9, ? super T10, ? extends OUT> combiner) {
        return narrow(Combinable.super.zipWith10(second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, combiner));
    }

    /**
     * Eleven-way zip. The type parameters T2 to T11 are fixed per call, so each extra value can
     * have its own result type while the environment R stays fixed by the receiver.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, OUT> ReaderPath<R, OUT> zipWith11(Combinable<T2> second, Combinable<T3> third,
                                                                                          Combinable<T4> fourth, Combinable<T5> fifth,
                                                                                          Combinable<T6> sixth, Combinable<T7> seventh,
                                                                                          Combinable<T8> eighth, Combinable<T9> ninth,
                                                                                          Combinable<T10> tenth, Combinable<T11> eleventh,
                                                                                          Function11<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? super T8, ? super T9, ? super T10, ? super T11, ? extends OUT> combiner) {
        return narrow(Combinable.super.zipWith11(second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, combiner));
    }

    /**
     * Twelve-way zip. The only runtime work this override adds is a single cast check, so its cost
     * is essentially that of the inherited combination.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, OUT> ReaderPath<R, OUT> zipWith12(Combinable<T2> second, Combinable<T3> third,
                                                                                               Combinable<T4> fourth, Combinable<T5> fifth,
                                                                                               Combinable<T6> sixth, Combinable<T7> seventh,
                                                                                               Combinable<T8> eighth, Combinable<T9> ninth,
                                                                                               Combinable<T10> tenth, Combinable<T11> eleventh,
                                                                                               Combinable<T12> twelfth,
                                                                                               Function12<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? super T8, ? super T9, ? super T10, ? super T11, ? super T12, ? extends OUT> combiner) {
        return narrow(Combinable.super.zipWith12(second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, twelfth, combiner));
    }

    /**
     * Thirteen-way zip. Because this is a default method, implementing classes get the narrowed
     * type without writing an override of their own.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, OUT> ReaderPath<R, OUT> zipWith13(Combinable<T2> second, Combinable<T3> third,
                                                                                                     Combinable<T4> fourth, Combinable<T5> fifth,
                                                                                                     Combinable<T6> sixth, Combinable<T7> seventh,
                                                                                                     Combinable<T8> eighth, Combinable<T9> ninth,
                                                                                                     Combinable<T10> tenth, Combinable<T11> eleventh,
                                                                                                     Combinable<T12> twelfth, Combinable<T13> thirteenth,
                                                                                                     Function13<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? super T8, ? super T9, ? super T10, ? super T11, ? super T12, ? super T13, ? extends OUT> combiner) {
        return narrow(Combinable.super.zipWith13(second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, twelfth, thirteenth, combiner));
    }

    /**
     * Fourteen-way zip. For example, on a receiver typed ReaderCombinable<String, Integer>, a
     * combiner that sums fourteen Integer results into a Long makes the call typed
     * ReaderPath<String, Long>.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, OUT> ReaderPath<R, OUT> zipWith14(Combinable<T2> second, Combinable<T3> third,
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
     * Fifteen-way zip. The receiver itself is the first input and is not repeated in the argument
     * list, which is why the parameters begin at second.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15, OUT> ReaderPath<R, OUT> zipWith15(Combinable<T2> second, Combinable<T3> third,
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
     * Sixteen-way zip, the widest arity here, matching Function16 with the receiver's A plus
     * fifteen further inputs.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15, T16, OUT> ReaderPath<R, OUT> zipWith16(Combinable<T2> second, Combinable<T3> third,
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

    @SuppressWarnings("unchecked")
    private static <R, A> ReaderPath<R, A> narrow(Combinable<A> value) {
        // R and A are inferred at each call site, so one helper serves every arity. A value that
        // is not a ReaderPath fails here with ClassCastException.
        return (ReaderPath<R, A>) value;
    }
}
