/*
 * Narrows each 3- to 16-way zip that Combinable offers so that its result type is LazyPath, so
 * code that zips lazy paths gets a LazyPath back without writing its own cast. Every zipWithN
 * passes its inputs unchanged to the Combinable default of the same arity and then sends the
 * result through the private narrow helper. No fields or state are involved. Correct use requires
 * the inherited default, run on this receiver, to produce an instance of LazyPath.
 */
package com.brivevan.hkt.business.capability.combinable;

import com.brivevan.hkt.business.effect.LazyPath;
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
 * Zip contract for {@link LazyPath}.
 *
 * <p>Each {@code zipWithN} delegates to the default {@link Combinable} implementation
 * and narrows the result back to a {@link LazyPath}.</p>
 *
 * @param <A> the current success value type
 */
public interface LazyCombinable<A> extends Combinable<A> {

    /**
     * The three-way zip supplies this receiver's value as the combiner's first argument and the
     * values of c2 and c3 after it. As a type example, a LazyPath<String> zipped with a
     * Combinable<Integer> and a Combinable<Boolean> through a Function3<String, Integer, Boolean,
     * Row> is typed LazyPath<Row>. The covariant LazyPath<OUT> return is legal only because it is
     * a subtype of the return type Combinable declares.
     */
    @Override
    default <T2, T3, OUT> LazyPath<OUT> zipWith3(
            Combinable<T2> c2,
            Combinable<T3> c3,
            Function3<? super A, ? super T2, ? super T3, ? extends OUT> combiner) {
        // The Combinable.super qualifier invokes the inherited default body rather than this
        // override. Writing zipWith3 alone would call this same method again and recurse without
        // end. Any exception from the default surfaces before narrow runs.
        return narrow(Combinable.super.zipWith3(c2, c3, combiner));
    }

    /**
     * The four-way zip passes c2, c3 and c4 straight through. Their positions decide which
     * Function4 parameter after A each value fills.
     */
    @Override
    default <T2, T3, T4, OUT> LazyPath<OUT> zipWith4(
            Combinable<T2> c2,
            Combinable<T3> c3,
            Combinable<T4> c4,
            Function4<? super A, ? super T2, ? super T3, ? super T4, ? extends OUT> combiner) {
        return narrow(Combinable.super.zipWith4(c2, c3, c4, combiner));
    }

    @Override
    default <T2, T3, T4, T5, OUT> LazyPath<OUT> zipWith5(
            Combinable<T2> c2,
            Combinable<T3> c3,
            Combinable<T4> c4,
            Combinable<T5> c5,
            Function5<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? extends OUT> combiner) {
        return narrow(Combinable.super.zipWith5(c2, c3, c4, c5, combiner));
    }

    /**
     * The six-way zip neither checks nor wraps c2 to c6 or the Function6 combiner. How a null
     * argument is handled is left to the inherited default.
     */
    @Override
    default <T2, T3, T4, T5, T6, OUT> LazyPath<OUT> zipWith6(
            Combinable<T2> c2,
            Combinable<T3> c3,
            Combinable<T4> c4,
            Combinable<T5> c5,
            Combinable<T6> c6,
            Function6<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? extends OUT> combiner) {
        return narrow(Combinable.super.zipWith6(c2, c3, c4, c5, c6, combiner));
    }

    /**
     * For the seven-way zip, the wildcard bounds on Function7 accept a combiner declared over
     * supertypes of A and T2 to T7, and one returning a subtype of OUT.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, OUT> LazyPath<OUT> zipWith7(
            Combinable<T2> c2,
            Combinable<T3> c3,
            Combinable<T4> c4,
            Combinable<T5> c5,
            Combinable<T6> c6,
            Combinable<T7> c7,
            Function7<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? extends OUT> combiner) {
        return narrow(Combinable.super.zipWith7(c2, c3, c4, c5, c6, c7, combiner));
    }

    /**
     * The eight-way zip relies on Combinable providing a default zipWith8, since an abstract
     * method cannot be reached through a super call. A new arity needs a FunctionN type, that
     * default and an override like this one.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, OUT> LazyPath<OUT> zipWith8(
            Combinable<T2> c2,
            Combinable<T3> c3,
            Combinable<T4> c4,
            Combinable<T5> c5,
            Combinable<T6> c6,
            Combinable<T7> c7,
            Combinable<T8> c8,
            Function8<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? super T8, ? extends OUT> combiner) {
        return narrow(Combinable.super.zipWith8(c2, c3, c4, c5, c6, c7, c8, combiner));
    }

    /**
     * The nine-way zip repeats the forwarding pattern. The only arity-specific parts are the
     * parameter count and Function9, and these must agree with the super call.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, OUT> LazyPath<OUT> zipWith9(
            Combinable<T2> c2,
            Combinable<T3> c3,
            Combinable<T4> c4,
            Combinable<T5> c5,
            Combinable<T6> c6,
            Combinable<T7> c7,
            Combinable<T8> c8,
            Combinable<T9> c9,
            Function9<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? super T8, ? super T9, ? extends OUT> combiner) {
        return narrow(Combinable.super.zipWith9(c2, c3, c4, c5, c6, c7, c8, c9, combiner));
    }

    /**
     * The ten-way zip forwards the combiner reference as given and never invokes it. Whether and
     * how often it runs is up to the inherited default.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, OUT> LazyPath<OUT> zipWith10(
            Combinable<T2> c2,
            Combinable<T3> c3,
            Combinable<T4> c4,
            Combinable<T5> c5,
            Combinable<T6> c6,
            Combinable<T7> c7,
            Combinable<T8> c8,
            Combinable<T9> c9,
            Combinable<T10> c10,
            Function10<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? super T8, ? super T9, ? super T10, ? extends OUT> combiner) {
        return narrow(Combinable.super.zipWith10(c2, c3, c4, c5, c6, c7, c8, c9, c10, combiner));
    }

    /**
     * The eleven-way zip delegates to the default and narrows the result. The result is typed
     * LazyPath<OUT> however the eleven inputs are typed.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, OUT> LazyPath<OUT> zipWith11(
            Combinable<T2> c2,
            Combinable<T3> c3,
            Combinable<T4> c4,
            Combinable<T5> c5,
            Combinable<T6> c6,
            Combinable<T7> c7,
            Combinable<T8> c8,
            Combinable<T9> c9,
            Combinable<T10> c10,
            Combinable<T11> c11,
            Function11<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? super T8, ? super T9, ? super T10, ? super T11, ? extends OUT> combiner) {
        return narrow(Combinable.super.zipWith11(c2, c3, c4, c5, c6, c7, c8, c9, c10, c11, combiner));
    }

    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, OUT> LazyPath<OUT> zipWith12(
            Combinable<T2> c2,
            Combinable<T3> c3,
            Combinable<T4> c4,
            Combinable<T5> c5,
            Combinable<T6> c6,
            Combinable<T7> c7,
            Combinable<T8> c8,
            Combinable<T9> c9,
            Combinable<T10> c10,
            Combinable<T11> c11,
            Combinable<T12> c12,
            Function12<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? super T8, ? super T9, ? super T10, ? super T11, ? super T12, ? extends OUT> combiner) {
        return narrow(Combinable.super.zipWith12(c2, c3, c4, c5, c6, c7, c8, c9, c10, c11, c12, combiner));
    }

    /**
     * In the thirteen-way zip, arguments are matched by position. Exchanging two Combinable inputs
     * of the same type still compiles but routes the wrong values into the combiner.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, OUT> LazyPath<OUT> zipWith13(
            Combinable<T2> c2,
            Combinable<T3> c3,
            Combinable<T4> c4,
            Combinable<T5> c5,
            Combinable<T6> c6,
            Combinable<T7> c7,
            Combinable<T8> c8,
            Combinable<T9> c9,
            Combinable<T10> c10,
            Combinable<T11> c11,
            Combinable<T12> c12,
            Combinable<T13> c13,
            Function13<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? super T8, ? super T9, ? super T10, ? super T11, ? super T12, ? super T13, ? extends OUT> combiner) {
        return narrow(Combinable.super.zipWith13(c2, c3, c4, c5, c6, c7, c8, c9, c10, c11, c12, c13, combiner));
    }

    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, OUT> LazyPath<OUT> zipWith14(
            Combinable<T2> c2,
            Combinable<T3> c3,
            Combinable<T4> c4,
            Combinable<T5> c5,
            Combinable<T6> c6,
            Combinable<T7> c7,
            Combinable<T8> c8,
            Combinable<T9> c9,
            Combinable<T10> c10,
            Combinable<T11> c11,
            Combinable<T12> c12,
            Combinable<T13> c13,
            Combinable<T14> c14,
            Function14<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? super T8, ? super T9, ? super T10, ? super T11, ? super T12, ? super T13, ? super T14, ? extends OUT> combiner) {
        return narrow(Combinable.super.zipWith14(c2, c3, c4, c5, c6, c7, c8, c9, c10, c11, c12, c13, c14, combiner));
    }

    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15, OUT> LazyPath<OUT> zipWith15(
            Combinable<T2> c2,
            Combinable<T3> c3,
            Combinable<T4> c4,
            Combinable<T5> c5,
            Combinable<T6> c6,
            Combinable<T7> c7,
            Combinable<T8> c8,
            Combinable<T9> c9,
            Combinable<T10> c10,
            Combinable<T11> c11,
            Combinable<T12> c12,
            Combinable<T13> c13,
            Combinable<T14> c14,
            Combinable<T15> c15,
            Function15<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? super T8, ? super T9, ? super T10, ? super T11, ? super T12, ? super T13, ? super T14, ? super T15, ? extends OUT> combiner) {
        return narrow(Combinable.super.zipWith15(c2, c3, c4, c5, c6, c7, c8, c9, c10, c11, c12, c13, c14, c15, combiner));
    }

    /**
     * The sixteen-way zip, paired with Function16, is the widest overridden here. Supporting more
     * inputs would need new types both in the function package and in Combinable.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15, T16, OUT> LazyPath<OUT> zipWith16(
            Combinable<T2> c2,
            Combinable<T3> c3,
            Combinable<T4> c4,
            Combinable<T5> c5,
            Combinable<T6> c6,
            Combinable<T7> c7,
            Combinable<T8> c8,
            Combinable<T9> c9,
            Combinable<T10> c10,
            Combinable<T11> c11,
            Combinable<T12> c12,
            Combinable<T13> c13,
            Combinable<T14> c14,
            Combinable<T15> c15,
            Combinable<T16> c16,
            Function16<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? super T8, ? super T9, ? super T10, ? super T11, ? super T12, ? super T13, ? super T14, ? super T15, ? super T16, ? extends OUT> combiner) {
        return narrow(Combinable.super.zipWith16(c2, c3, c4, c5, c6, c7, c8, c9, c10, c11, c12, c13, c14, c15, c16, combiner));
    }

    /**
     * Every zipWithN funnels its result through this cast. Because of type erasure, only the
     * LazyPath class is checked at run time. Any other class throws ClassCastException here, and A
     * itself is not verified. The method is private and static, so implementers can neither see
     * nor override it.
     */
    private static <A> LazyPath<A> narrow(Combinable<A> value) {
        return (LazyPath<A>) value;
    }
}
