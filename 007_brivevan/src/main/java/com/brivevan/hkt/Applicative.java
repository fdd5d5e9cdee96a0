/*
 * Applicative lets a context be built from a plain value (of) and lets a function held inside the
 * context be applied to a value held inside the context (ap); the map from Functor is inherited.
 * The default mapN helpers build on each other. map2 lifts a curried two-argument function with
 * map and then applies it with ap. Each higher mapN asks f for a curried form, passes it to
 * map(N-1) over the first N-1 contexts, and applies the resulting context of one-argument
 * functions to the last context. Implementations therefore only need to supply of, ap and map.
 */
package com.brivevan.hkt;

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
import com.brivevan.hkt.util.validation.Validation;

import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * 一个提供了将值“封装”在上下文（如容器或计算）中的能力的接口。结合 {@link Functor} 的 {@code map} ，它提升了函数应用的能力。
 *
 * @param <F> 上下文类型参数
 */
public interface Applicative<F extends K1, Proof extends Applicative.Mu> extends Functor<F, Proof> {

    /**
     * Proof marker for this interface; any Proof type argument must extend it, so a proof box for
     * Applicative is also accepted where a Functor proof is expected.
     */
    interface Mu extends Functor.Mu {

    }

    /**
     * Turns a proof box back into the Applicative it stands for by handing it to the Validation
     * kind helper, with Applicative.class as the expected type.
     */
    static <F extends K1, Proof extends Applicative.Mu> Applicative<F, Proof> unbox(final App<Proof, F> proofBox) {
        return Validation.kind().narrowWithTypeCheck(proofBox, Applicative.class);
    }

    /**
     * 创建一个包含给定值的上下文<Applicative<F,PROOF>></Applicative<F,PROOF>>
     *
     * @param value 值
     * @return {@code F<A> }
     * @param <A> 右元
     */
    <A> App<F, A> of(A value);

    /**
     * 将一个包含函数<F<A,B>></F<A,B>>应用于上下文中的值。
     *
     * @param func    <F<A,B>></F<A,B>>
     * @param value   <Applicative<F,PROOF>></Applicative<F,PROOF>>
     * @return {@code F<B> }
     * @param <A>     左元
     * @param <B>     结果
     */
    <A, B> App<F, B> ap(App<F, ? extends Function<A, B>> func, App<F, A> value);

    /**
     * Combines two contexts with a two-argument function. map turns fa into a context of functions
     * that each still wait for a B, and ap then feeds fb into them. For example, with contexts
     * holding 2 and 3 and f as addition, map gives a context holding b -> 2 + b, and ap yields a
     * context holding 5.
     */
    default <A, B, C> App<F, C> map2(final App<F, A> fa, final App<F, B> fb, final BiFunction<? super A, ? super B, ? extends C> f) {
        // 同时包含了a, b
        final App<F, Function<B, C>> map = map(a -> (b -> f.apply(a, b)), fa);
        // ap here is the only step that combines the two contexts. How fa and fb are merged, for
        // instance when one of them holds no value, is decided entirely by the implementation of
        // ap.
        return ap(map, fb);
    }


    /**
     * f.curry2() gives a two-argument function that returns a Function from T3 to R. map2
     * therefore produces a context of one-argument functions, and a single ap supplies ft3. With f
     * as (a, b, c) -> a + b + c and contexts holding 1, 2 and 3, map2 yields c -> 3 + c and ap
     * gives 6.
     */
    default <T1, T2, T3, R> App<F, R> map3(
            App<F, T1> ft1,
            App<F, T2> ft2,
            App<F, T3> ft3,
            Function3<T1, T2, T3, R> f
    ) {
        return ap(map2(ft1, ft2, f.curry2()), ft3);
    }

    /**
     * Same pattern one step up: f.curry3() returns a function from T4 to R once T1 to T3 are
     * given, and map3 pairs it with ft1 to ft3.
     */
    default <T1, T2, T3, T4, R> App<F, R> map4(
            App<F, T1> ft1,
            App<F, T2> ft2,
            App<F, T3> ft3,
            App<F, T4> ft4,
            Function4<T1, T2, T3, T4, R> f
    ) {
        return ap(map3(ft1, ft2, ft3, f.curry3()), ft4);
    }

    /**
     * map4 over the first four contexts with f.curry4() leaves a context of functions from T5; ap
     * supplies ft5.
     */
    default <T1, T2, T3, T4, T5, R> App<F, R> map5(
            App<F, T1> ft1,
            App<F, T2> ft2,
            App<F, T3> ft3,
            App<F, T4> ft4,
            App<F, T5> ft5,
            Function5<T1, T2, T3, T4, T5, R> f
    ) {
        return ap(map4(ft1, ft2, ft3, ft4, f.curry4()), ft5);
    }

    /**
     * The recursion unwinds down to map2. A call to mapN makes one map call and N - 1 ap calls in
     * total.
     */
    default <T1, T2, T3, T4, T5, T6, R> App<F, R> map6(
            App<F, T1> ft1,
            App<F, T2> ft2,
            App<F, T3> ft3,
            App<F, T4> ft4,
            App<F, T5> ft5,
            App<F, T6> ft6,
            Function6<T1, T2, T3, T4, T5, T6, R> f
    ) {
        return ap(map5(ft1, ft2, ft3, ft4, ft5, f.curry5()), ft6);
    }

    /**
     * f.curry6() must take the first six arguments and return a function from T7, so that map6 and
     * ap line up.
     */
    default <T1, T2, T3, T4, T5, T6, T7, R> App<F, R> map7(
            App<F, T1> ft1,
            App<F, T2> ft2,
            App<F, T3> ft3,
            App<F, T4> ft4,
            App<F, T5> ft5,
            App<F, T6> ft6,
            App<F, T7> ft7,
            Function7<T1, T2, T3, T4, T5, T6, T7, R> f
    ) {
        return ap(map6(ft1, ft2, ft3, ft4, ft5, ft6, f.curry6()), ft7);
    }

    /**
     * Delegates the first seven contexts to map7 and applies the result to ft8.
     */
    default <T1, T2, T3, T4, T5, T6, T7, T8, R> App<F, R> map8(
            App<F, T1> ft1,
            App<F, T2> ft2,
            App<F, T3> ft3,
            App<F, T4> ft4,
            App<F, T5> ft5,
            App<F, T6> ft6,
            App<F, T7> ft7,
            App<F, T8> ft8,
            Function8<T1, T2, T3, T4, T5, T6, T7, T8, R> f
    ) {
        return ap(map7(ft1, ft2, ft3, ft4, ft5, ft6, ft7, f.curry7()), ft8);
    }

    /**
     * Delegates the first eight contexts to map8 with f.curry8() and applies the result to ft9.
     */
    default <T1, T2, T3, T4, T5, T6, T7, T8, T9, R> App<F, R> map9(
            App<F, T1> ft1,
            App<F, T2> ft2,
            App<F, T3> ft3,
            App<F, T4> ft4,
            App<F, T5> ft5,
            App<F, T6> ft6,
            App<F, T7> ft7,
            App<F, T8> ft8,
            App<F, T9> ft9,
            Function9<T1, T2, T3, T4, T5, T6, T7, T8, T9, R> f
    ) {
        return ap(map8(ft1, ft2, ft3, ft4, ft5, ft6, ft7, ft8, f.curry8()), ft9);
    }

    /**
     * Delegates the first nine contexts to map9 and applies the result to ft10.
     */
    default <T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, R> App<F, R> map10(
            App<F, T1> ft1,
            App<F, T2> ft2,
            App<F, T3> ft3,
            App<F, T4> ft4,
            App<F, T5> ft5,
            App<F, T6> ft6,
            App<F, T7> ft7,
            App<F, T8> ft8,
            App<F, T9> ft9,
            App<F, T10> ft10,
            Function10<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, R> f
    ) {
        return ap(map9(ft1, ft2, ft3, ft4, ft5, ft6, ft7, ft8, ft9, f.curry9()), ft10);
    }

    /**
     * Delegates the first ten contexts to map10 with f.curry10() and applies the result to ft11.
     */
    default <T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, R> App<F, R> map11(
            App<F, T1> ft1,
            App<F, T2> ft2,
            App<F, T3> ft3,
            App<F, T4> ft4,
            App<F, T5> ft5,
            App<F, T6> ft6,
            App<F, T7> ft7,
            App<F, T8> ft8,
            App<F, T9> ft9,
            App<F, T10> ft10,
            App<F, T11> ft11,
            Function11<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, R> f
    ) {
        return ap(map10(ft1, ft2, ft3, ft4, ft5, ft6, ft7, ft8, ft9, ft10, f.curry10()), ft11);
    }

    /**
     * Delegates the first eleven contexts to map11 and applies the result to ft12.
     */
    default <T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, R> App<F, R> map12(
            App<F, T1> ft1,
            App<F, T2> ft2,
            App<F, T3> ft3,
            App<F, T4> ft4,
            App<F, T5> ft5,
            App<F, T6> ft6,
            App<F, T7> ft7,
            App<F, T8> ft8,
            App<F, T9> ft9,
            App<F, T10> ft10,
            App<F, T11> ft11,
            App<F, T12> ft12,
            Function12<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, R> f
    ) {
        return ap(map11(ft1, ft2, ft3, ft4, ft5, ft6, ft7, ft8, ft9, ft10, ft11, f.curry11()), ft12);
    }

    /**
     * Delegates the first twelve contexts to map12 with f.curry12() and applies the result to
     * ft13.
     */
    default <T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, R> App<F, R> map13(
            App<F, T1> ft1,
            App<F, T2> ft2,
            App<F, T3> ft3,
            App<F, T4> ft4,
            App<F, T5> ft5,
            App<F, T6> ft6,
            App<F, T7> ft7,
            App<F, T8> ft8,
            App<F, T9> ft9,
            App<F, T10> ft10,
            App<F, T11> ft11,
            App<F, T12> ft12,
            App<F, T13> ft13,
            Function13<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, R> f
    ) {
        return ap(map12(ft1, ft2, ft3, ft4, ft5, ft6, ft7, ft8, ft9, ft10, ft11, ft12, f.curry12()), ft13);
    }

    /**
     * Delegates the first thirteen contexts to map13 and applies the result to ft14.
     */
    default <T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, R> App<F, R> map14(
            App<F, T1> ft1,
            App<F, T2> ft2,
            App<F, T3> ft3,
            App<F, T4> ft4,
            App<F, T5> ft5,
            App<F, T6> ft6,
            App<F, T7> ft7,
            App<F, T8> ft8,
            App<F, T9> ft9,
            App<F, T10> ft10,
            App<F, T11> ft11,
            App<F, T12> ft12,
            App<F, T13> ft13,
            App<F, T14> ft14,
            Function14<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, R> f
    ) {
        return ap(map13(ft1, ft2, ft3, ft4, ft5, ft6, ft7, ft8, ft9, ft10, ft11, ft12, ft13, f.curry13()), ft14);
    }

    /**
     * Delegates the first fourteen contexts to map14 with f.curry14() and applies the result to
     * ft15.
     */
    default <T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15, R> App<F, R> map15(
            App<F, T1> ft1,
            App<F, T2> ft2,
            App<F, T3> ft3,
            App<F, T4> ft4,
            App<F, T5> ft5,
            App<F, T6> ft6,
            App<F, T7> ft7,
            App<F, T8> ft8,
            App<F, T9> ft9,
            App<F, T10> ft10,
            App<F, T11> ft11,
            App<F, T12> ft12,
            App<F, T13> ft13,
            App<F, T14> ft14,
            App<F, T15> ft15,
            Function15<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15, R> f
    ) {
        return ap(map14(ft1, ft2, ft3, ft4, ft5, ft6, ft7, ft8, ft9, ft10, ft11, ft12, ft13, ft14, f.curry14()), ft15);
    }

    default <T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15, T16, R> App<F, R> map16(
            App<F, T1> ft1,
            App<F, T2> ft2,
            App<F, T3> ft3,
            App<F, T4> ft4,
            App<F, T5> ft5,
            App<F, T6> ft6,
            App<F, T7> ft7,
            App<F, T8> ft8,
            App<F, T9> ft9,
            App<F, T10> ft10,
            App<F, T11> ft11,
            App<F, T12> ft12,
            App<F, T13> ft13,
            App<F, T14> ft14,
            App<F, T15> ft15,
            App<F, T16> ft16,
            Function16<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15, T16, R> f
    ) {
        // Outermost step of the largest arity. ft1 is mapped first, deepest in the recursion, and
        // ft16 is applied last by this ap.
        return ap(
                map15(ft1, ft2, ft3, ft4, ft5, ft6, ft7, ft8, ft9, ft10, ft11, ft12, ft13, ft14, ft15, f.curry15()),
                ft16
        );
    }
}
