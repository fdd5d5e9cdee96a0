/*
 * Narrows every 3- to 16-way zip that Combinable supplies so that its static result type is
 * IOPath, which lets callers keep chaining IOPath calls without casting by hand. Each zipWithN
 * passes its arguments unchanged to the Combinable default of the same arity and then hands the
 * returned Combinable to the private narrow cast. The interface holds no state. Its one
 * requirement is that the inherited default, run on this receiver, returns an object that really
 * is an IOPath.
 */
package com.brivevan.hkt.business.capability.combinable;

import com.brivevan.hkt.business.effect.IOPath;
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
 * Zip contract for {@link IOPath}.
 *
 * <p>Each {@code zipWithN} delegates to the default {@link Combinable} implementation
 * and narrows the result back to an {@link IOPath}.</p>
 *
 * @param <A> the current success value type
 */
public interface IOCombinable<A> extends Combinable<A> {

    /**
     * In the three-way zip, the combiner takes this receiver's value as its first argument, then
     * the values behind c2 and c3 in that order. For example, on an IOPath<Integer> with a
     * Combinable<String>, a Combinable<Long> and a Function3<Integer, String, Long, Report>, the
     * result is typed IOPath<Report>. Overriding with the narrower IOPath<OUT> return compiles
     * only because IOPath<OUT> is a subtype of the return type that Combinable declares.
     */
    @Override
    default <T2, T3, OUT> IOPath<OUT> zipWith3(
            Combinable<T2> c2,
            Combinable<T3> c3,
            Function3<? super A, ? super T2, ? super T3, ? extends OUT> combiner) {
        // Combinable.super runs the inherited default body directly. A plain zipWith3 call here
        // would dispatch back to this override and recurse until the stack overflows. The cast in
        // narrow happens only after that default returns, so an exception thrown inside it
        // propagates before any cast is tried.
        return narrow(Combinable.super.zipWith3(c2, c3, combiner));
    }

    /**
     * The four-way version does the same forwarding. Because c2, c3 and c4 are passed through
     * unchanged, their order must match the Function4 parameter positions that follow A.
     */
    @Override
    default <T2, T3, T4, OUT> IOPath<OUT> zipWith4(
            Combinable<T2> c2,
            Combinable<T3> c3,
            Combinable<T4> c4,
            Function4<? super A, ? super T2, ? super T3, ? super T4, ? extends OUT> combiner) {
        return narrow(Combinable.super.zipWith4(c2, c3, c4, combiner));
    }

    @Override
    default <T2, T3, T4, T5, OUT> IOPath<OUT> zipWith5(
            Combinable<T2> c2,
            Combinable<T3> c3,
            Combinable<T4> c4,
            Combinable<T5> c5,
            Function5<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? extends OUT> combiner) {
        return narrow(Combinable.super.zipWith5(c2, c3, c4, c5, combiner));
    }

    /**
     * The six-way zip forwards c2 through c6 and the Function6 combiner without inspecting or
     * wrapping any of them. A null input therefore meets whatever the inherited default does with
     * it.
     */
    @Override
    default <T2, T3, T4, T5, T6, OUT> IOPath<OUT> zipWith6(
            Combinable<T2> c2,
            Combinable<T3> c3,
            Combinable<T4> c4,
            Combinable<T5> c5,
            Combinable<T6> c6,
            Function6<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? extends OUT> combiner) {
        return narrow(Combinable.super.zipWith6(c2, c3, c4, c5, c6, combiner));
    }

    /**
     * In the seven-way zip, the ? super bounds accept a combiner written for wider parameter
     * types, for example one taking Object in the T7 position. The ? extends OUT bound lets it
     * return any subtype of OUT.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, OUT> IOPath<OUT> zipWith7(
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
     * The eight-way zip compiles only while Combinable declares a non-abstract zipWith8, since a
     * super call cannot target an abstract interface method. Adding an arity means adding a
     * FunctionN type, that default and an override shaped like this one.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, OUT> IOPath<OUT> zipWith8(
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
     * The nine-way zip follows the same shape. Nothing here depends on the arity except that the
     * signature, the super call and Function9 all agree on the parameter count.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, OUT> IOPath<OUT> zipWith9(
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
     * In the ten-way zip the combiner reference is handed over untouched. This method never calls
     * it, so when and how often it runs is decided entirely by the inherited default.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, OUT> IOPath<OUT> zipWith10(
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
     * The eleven-way zip forwards to the inherited default and narrows the result. The result is
     * typed IOPath<OUT> however the eleven inputs are typed.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, OUT> IOPath<OUT> zipWith11(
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
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, OUT> IOPath<OUT> zipWith12(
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
     * In the thirteen-way zip, positional order matters as in every arity: swapping two Combinable
     * arguments of the same type still compiles but feeds the combiner the wrong values.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, OUT> IOPath<OUT> zipWith13(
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
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, OUT> IOPath<OUT> zipWith14(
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
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15, OUT> IOPath<OUT> zipWith15(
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
     * The sixteen-way zip is the largest arity overridden here and is paired with Function16. A
     * wider zip would need new types in both the function package and Combinable.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15, T16, OUT> IOPath<OUT> zipWith16(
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
     * This cast does the narrowing for every zipWithN. Generic type arguments are erased, so at
     * run time only the IOPath class itself is checked. A result of any other class throws
     * ClassCastException at this point, while the element type A is not verified. Being private
     * and static, narrow is not visible to implementers and cannot be overridden by them.
     */
    private static <A> IOPath<A> narrow(Combinable<A> value) {
        return (IOPath<A>) value;
    }
}
