/*
 * Gives WriterPath its own typing of the 3- to 16-way zipWith operations it inherits from
 * Combinable. Each override calls the matching Combinable default through Combinable.super, so the
 * combining logic stays in Combinable. The result then goes through one private unchecked cast
 * that presents it as a WriterPath<W, OUT>. Callers keep the log type W in the static type and can
 * go on chaining WriterPath methods without casting. The other inputs are typed only as
 * Combinable, so only the receiver fixes the WriterPath type of the result.
 */
package com.brivevan.hkt.business.capability.combinable;

import com.brivevan.hkt.business.context.WriterPath;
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
 * Combinable implementation for WriterPath.
 * Delegates to {@link Combinable} and narrows each result back to a WriterPath.
 *
 * @param <W> The log (output) type
 * @param <A> The value type
 */
@SuppressWarnings("unused")
public interface WriterCombinable<W, A> extends Combinable<A> {

    /**
     * Three-way zip: Combinable's default does the combining, and the covariant return narrows its
     * Combinable result to a WriterPath carrying log type W.
     */
    @Override
    default <T2, T3, OUT> WriterPath<W, OUT> zipWith3(Combinable<T2> c2, Combinable<T3> c3,
                                       Function3<? super A, ? super T2, ? super T3, ? extends OUT> f) {
        return narrow(Combinable.super.zipWith3(c2, c3, f));
    }

    /**
     * Four-way form; c2 to c4 are accepted as any Combinable, while the receiver alone supplies
     * the WriterPath type of the result.
     */
    @Override
    default <T2, T3, T4, OUT> WriterPath<W, OUT> zipWith4(Combinable<T2> c2, Combinable<T3> c3, Combinable<T4> c4,
                                       Function4<? super A, ? super T2, ? super T3, ? super T4, ? extends OUT> f) {
        return narrow(Combinable.super.zipWith4(c2, c3, c4, f));
    }

    /**
     * Five-way form; as its Function5 type requires, f takes this path's value first, then the
     * values of c2 to c5 in argument order.
     */
    @Override
    default <T2, T3, T4, T5, OUT> WriterPath<W, OUT> zipWith5(Combinable<T2> c2, Combinable<T3> c3, Combinable<T4> c4, Combinable<T5> c5,
                                        Function5<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? extends OUT> f) {
        return narrow(Combinable.super.zipWith5(c2, c3, c4, c5, f));
    }

    /**
     * Six-way form; nothing is computed here beyond passing all six arguments on unchanged and
     * casting the result.
     */
    @Override
    default <T2, T3, T4, T5, T6, OUT> WriterPath<W, OUT> zipWith6(Combinable<T2> c2, Combinable<T3> c3, Combinable<T4> c4, Combinable<T5> c5,
                                        Combinable<T6> c6,
                                        Function6<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? extends OUT> f) {
        return narrow(Combinable.super.zipWith6(c2, c3, c4, c5, c6, f));
    }

    /**
     * Seven-way form; any exception thrown by the inherited zipWith7 passes straight through,
     * since only its return value is wrapped.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, OUT> WriterPath<W, OUT> zipWith7(Combinable<T2> c2, Combinable<T3> c3, Combinable<T4> c4, Combinable<T5> c5,
                                        Combinable<T6> c6, Combinable<T7> c7,
                                        Function7<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? extends OUT> f) {
        return narrow(Combinable.super.zipWith7(c2, c3, c4, c5, c6, c7, f));
    }

    /**
     * Eight-way form; if the inherited call returns something other than a WriterPath, narrow
     * fails with ClassCastException before the result reaches the caller.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, OUT> WriterPath<W, OUT> zipWith8(Combinable<T2> c2, Combinable<T3> c3, Combinable<T4> c4, Combinable<T5> c5,
                                        Combinable<T6> c6, Combinable<T7> c7, Combinable<T8> c8,
                                        Function8<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? super T8, ? extends OUT> f) {
        return narrow(Combinable.super.zipWith8(c2, c3, c4, c5, c6, c7, c8, f));
    }

    /**
     * Nine-way form; f's result type picks OUT, so the returned path's value type follows f, while
     * this interface fixes W.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, OUT> WriterPath<W, OUT> zipWith9(Combinable<T2> c2, Combinable<T3> c3, Combinable<T4> c4, Combinable<T5> c5,
                                        Combinable<T6> c6, Combinable<T7> c7, Combinable<T8> c8, Combinable<T9> c9,
                                        Function9<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? super T8, ? super T9, ? extends OUT> f) {
        return narrow(Combinable.super.zipWith9(c2, c3, c4, c5, c6, c7, c8, c9, f));
    }

    /**
     * Ten-way form; from this arity on the parameter list wraps over extra lines, but the
     * forwarding order still matches the declaration exactly.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, OUT> WriterPath<W, OUT> zipWith10(Combinable<T2> c2, Combinable<T3> c3, Combinable<T4> c4, Combinable<T5> c5,
                                         Combinable<T6> c6, Combinable<T7> c7, Combinable<T8> c8, Combinable<T9> c9,
                                         Combinable<T10> c10,
                                         Function10<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? super T8, ? super T9, ? super T10, ? extends OUT> f) {
        return narrow(Combinable.super.zipWith10(c2, c3, c4, c5, c6, c7, c8, c9, c10, f));
    }

    /**
     * Eleven-way form; like the others it adds no behaviour of its own, so changes to how values
     * are combined belong in Combinable.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, OUT> WriterPath<W, OUT> zipWith11(Combinable<T2> c2, Combinable<T3> c3, Combinable<T4> c4, Combinable<T5> c5,
                                          Combinable<T6> c6, Combinable<T7> c7, Combinable<T8> c8, Combinable<T9> c9,
                                          Combinable<T10> c10, Combinable<T11> c11,
                                          Function11<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? super T8, ? super T9, ? super T10, ? super T11, ? extends OUT> f) {
        return narrow(Combinable.super.zipWith11(c2, c3, c4, c5, c6, c7, c8, c9, c10, c11, f));
    }

    /**
     * Twelve-way form; f is a Function12 with contravariant inputs, so a function over supertypes
     * of the zipped values is also accepted.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, OUT> WriterPath<W, OUT> zipWith12(Combinable<T2> c2, Combinable<T3> c3, Combinable<T4> c4, Combinable<T5> c5,
                                           Combinable<T6> c6, Combinable<T7> c7, Combinable<T8> c8, Combinable<T9> c9,
                                           Combinable<T10> c10, Combinable<T11> c11, Combinable<T12> c12,
                                           Function12<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? super T8, ? super T9, ? super T10, ? super T11, ? super T12, ? extends OUT> f) {
        return narrow(Combinable.super.zipWith12(c2, c3, c4, c5, c6, c7, c8, c9, c10, c11, c12, f));
    }

    /**
     * Thirteen-way form; overriding it types call sites on a WriterPath receiver as WriterPath<W,
     * OUT> rather than plain Combinable<OUT>.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, OUT> WriterPath<W, OUT> zipWith13(Combinable<T2> c2, Combinable<T3> c3, Combinable<T4> c4, Combinable<T5> c5,
                                            Combinable<T6> c6, Combinable<T7> c7, Combinable<T8> c8, Combinable<T9> c9,
                                            Combinable<T10> c10, Combinable<T11> c11, Combinable<T12> c12, Combinable<T13> c13,
                                            Function13<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? super T8, ? super T9, ? super T10, ? super T11, ? super T12, ? super T13, ? extends OUT> f) {
        return narrow(Combinable.super.zipWith13(c2, c3, c4, c5, c6, c7, c8, c9, c10, c11, c12, c13, f));
    }

    /**
     * Fourteen-way form; the result's W comes from this interface's type parameter and is not
     * inferred from any argument.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, OUT> WriterPath<W, OUT> zipWith14(Combinable<T2> c2, Combinable<T3> c3, Combinable<T4> c4, Combinable<T5> c5,
                                             Combinable<T6> c6, Combinable<T7> c7, Combinable<T8> c8, Combinable<T9> c9,
                                             Combinable<T10> c10, Combinable<T11> c11, Combinable<T12> c12, Combinable<T13> c13,
                                             Combinable<T14> c14,
                                             Function14<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? super T8, ? super T9, ? super T10, ? super T11, ? super T12, ? super T13, ? super T14, ? extends OUT> f) {
        return narrow(Combinable.super.zipWith14(c2, c3, c4, c5, c6, c7, c8, c9, c10, c11, c12, c13, c14, f));
    }

    /**
     * Fifteen-way form; c2 to c15 plus the function make fifteen arguments, all passed on
     * unchanged to the parent default.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15, OUT> WriterPath<W, OUT> zipWith15(Combinable<T2> c2, Combinable<T3> c3, Combinable<T4> c4, Combinable<T5> c5,
                                              Combinable<T6> c6, Combinable<T7> c7, Combinable<T8> c8, Combinable<T9> c9,
                                              Combinable<T10> c10, Combinable<T11> c11, Combinable<T12> c12, Combinable<T13> c13,
                                              Combinable<T14> c14, Combinable<T15> c15,
                                              Function15<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? super T8, ? super T9, ? super T10, ? super T11, ? super T12, ? super T13, ? super T14, ? super T15, ? extends OUT> f) {
        return narrow(Combinable.super.zipWith15(c2, c3, c4, c5, c6, c7, c8, c9, c10, c11, c12, c13, c14, c15, f));
    }

    /**
     * Sixteen-way form, the largest arity overridden here, matching Function16, the widest
     * function type imported.
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15, T16, OUT> WriterPath<W, OUT> zipWith16(Combinable<T2> c2, Combinable<T3> c3, Combinable<T4> c4, Combinable<T5> c5,
                                               Combinable<T6> c6, Combinable<T7> c7, Combinable<T8> c8, Combinable<T9> c9,
                                               Combinable<T10> c10, Combinable<T11> c11, Combinable<T12> c12, Combinable<T13> c13,
                                               Combinable<T14> c14, Combinable<T15> c15, Combinable<T16> c16,
                                               Function16<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? super T8, ? super T9, ? super T10, ? super T11, ? super T12, ? super T13, ? super T14, ? super T15, ? super T16, ? extends OUT> f) {
        return narrow(Combinable.super.zipWith16(c2, c3, c4, c5, c6, c7, c8, c9, c10, c11, c12, c13, c14, c15, c16, f));
    }

    /** Centralized unchecked downcast of a combined result to WriterPath. */
    @SuppressWarnings("unchecked")
    private static <W, A> WriterPath<W, A> narrow(Combinable<A> c) {
        // Because of erasure the cast is unchecked for W and A: at run time only the WriterPath
        // class itself is checked, so a non-WriterPath result throws ClassCastException here and
        // its type arguments are not checked.
        return (WriterPath<W, A>) c;
    }
}
