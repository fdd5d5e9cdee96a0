/*
 * Pairs the value held by one container with values held by others, building on one two-way
 * zipWith that is the only abstract method here. Each wider zipWithN, from 3 to 16, calls the
 * next-narrower variant with a TupleK factory. That packs the first N-1 values into one tuple. It
 * then makes one more zipWith against the last argument and unpacks the tuple into fn. Control
 * runs down to zipWith3, which pairs this with t2, and back up, so zipWithN makes N-1 zipWith
 * calls in argument order. How absent or failing values behave comes entirely from the
 * implementation of zipWith.
 */
package com.brivevan.hkt.business.capability.combinable;

import com.brivevan.hkt.business.capability.Composable;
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
import com.brivevan.hkt.tuple.Tuple10;
import com.brivevan.hkt.tuple.Tuple11;
import com.brivevan.hkt.tuple.Tuple12;
import com.brivevan.hkt.tuple.Tuple13;
import com.brivevan.hkt.tuple.Tuple14;
import com.brivevan.hkt.tuple.Tuple15;
import com.brivevan.hkt.tuple.Tuple2;
import com.brivevan.hkt.tuple.Tuple3;
import com.brivevan.hkt.tuple.Tuple4;
import com.brivevan.hkt.tuple.Tuple5;
import com.brivevan.hkt.tuple.Tuple6;
import com.brivevan.hkt.tuple.Tuple7;
import com.brivevan.hkt.tuple.Tuple8;
import com.brivevan.hkt.tuple.Tuple9;

import java.util.function.BiFunction;

/**
 * 可组合 trait。
 *
 * @param <A> 当前容器中元素或结果值的类型
 *
 * @see Composable
 */
public interface Combinable<A> extends Composable<A> {
    // 对当前值执行两值合并，并返回组合后的结果。
    <B, R> Combinable<R> zipWith(Combinable<B> b, BiFunction<? super A, ? super B, ? extends R> fn);

    // 对三个组合值执行统一映射，并返回新的组合结果。
    default <T2, T3, OUT> Combinable<OUT> zipWith3(
            Combinable<T2> t2, Combinable<T3> t3,
            Function3<? super A, ? super T2, ? super T3, ? extends OUT> fn) {
        // Uses the Tuple2 constructor rather than a factory like the wider variants; the pair
        // keeps this value first and the t2 value second, and the unpacking below depends on that
        // order.
        Combinable<Tuple2<A, T2>> two = zipWith(t2, Tuple2::new);
        // fn runs only inside this lambda, so it is called only if the implementation's zipWith
        // invokes its function; for values 1, 2 and 3 with a summing fn, the pair (1, 2) meets 3
        // and fn yields 6.
        return two.zipWith(t3, (t, t3v) -> fn.apply(t.first(), t.second(), t3v));
    }

    // 对四个组合值执行统一映射，并返回新的组合结果。
    default <T2, T3, T4, OUT> Combinable<OUT> zipWith4(
            Combinable<T2> t2, Combinable<T3> t3, Combinable<T4> t4,
            Function4<? super A, ? super T2, ? super T3, ? super T4, ? extends OUT> fn) {
        // Passes Tuple3::of as the function, so zipWith3 packs the three leading values instead of
        // mapping them; every wider variant repeats this step one level up.
        Combinable<Tuple3<A, T2, T3>> three = zipWith3(t2, t3, Tuple3::of);
        // Accessors are read first, second, third, so values reach fn in parameter order; for 1,
        // 2, 3, 4 and a summing fn, Tuple3(1, 2, 3) meets 4 and the result is 10.
        return three.zipWith(t4, (tp, t4v) -> fn.apply(tp.first(), tp.second(), tp.third(), t4v));
    }

    // 对五个组合值执行统一映射，并返回新的组合结果。
    default <T2, T3, T4, T5, OUT> Combinable<OUT> zipWith5(
            Combinable<T2> t2, Combinable<T3> t3, Combinable<T4> t4, Combinable<T5> t5,
            Function5<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? extends OUT> fn) {
        // zipWith4 itself goes through zipWith3 and a Tuple2, so three zipWith calls have run by
        // the time this Tuple4 result exists.
        Combinable<Tuple4<A, T2, T3, T4>> four = zipWith4(t2, t3, t4, Tuple4::of);
        // This call is the fourth, giving four zipWith calls for five inputs.
        return four.zipWith(t5, (tp, t5v) -> fn.apply(tp.first(), tp.second(), tp.third(), tp.fourth(), t5v));
    }

    // 对六个组合值执行统一映射，并返回新的组合结果。
    default <T2, T3, T4, T5, T6, OUT> Combinable<OUT> zipWith6(
            Combinable<T2> t2, Combinable<T3> t3, Combinable<T4> t4, Combinable<T5> t5, Combinable<T6> t6,
            Function6<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? extends OUT> fn) {
        // The intermediate result has whatever concrete type the implementation's zipWith returns,
        // and the next call dispatches on that object rather than on this.
        Combinable<Tuple5<A, T2, T3, T4, T5>> five = zipWith5(t2, t3, t4, t5, Tuple5::of);
        // Swapping two accessors of the same type would still compile, so the accessor order must
        // be kept in step with fn's parameters by hand.
        return five.zipWith(t6, (tp, t6v) -> fn.apply(tp.first(), tp.second(), tp.third(), tp.fourth(), tp.fifth(), t6v));
    }

    // 对七个组合值执行统一映射，并返回新的组合结果。
    default <T2, T3, T4, T5, T6, T7, OUT> Combinable<OUT> zipWith7(
            Combinable<T2> t2, Combinable<T3> t3, Combinable<T4> t4, Combinable<T5> t5,
            Combinable<T6> t6, Combinable<T7> t7,
            Function7<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? extends OUT> fn) {
        // Builds a Tuple6 through five nested zipWith calls; each level allocates one intermediate
        // tuple per combination.
        Combinable<Tuple6<A, T2, T3, T4, T5, T6>> six = zipWith6(t2, t3, t4, t5, t6, Tuple6::of);
        // t7 is combined last, after all six earlier values are already packed, so it is the final
        // input the implementation sees.
        return six.zipWith(t7, (tp, t7v) -> fn.apply(
                tp.first(), tp.second(), tp.third(), tp.fourth(), tp.fifth(), tp.sixth(), t7v));
    }

    // 对八个组合值执行统一映射，并返回新的组合结果。
    default <T2, T3, T4, T5, T6, T7, T8, OUT> Combinable<OUT> zipWith8(
            Combinable<T2> t2, Combinable<T3> t3, Combinable<T4> t4, Combinable<T5> t5,
            Combinable<T6> t6, Combinable<T7> t7, Combinable<T8> t8,
            Function8<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? super T8, ? extends OUT> fn) {
        // Tuple7::of packs the first seven values; the narrower variant already applied t2 through
        // t7 in order.
        Combinable<Tuple7<A, T2, T3, T4, T5, T6, T7>> seven = zipWith7(t2, t3, t4, t5, t6, t7, Tuple7::of);
        // seventh() holds t7's value and t8v holds t8's, matching fn's seventh and eighth
        // parameters.
        return seven.zipWith(t8, (tp, t8v) -> fn.apply(
                tp.first(), tp.second(), tp.third(), tp.fourth(), tp.fifth(), tp.sixth(), tp.seventh(), t8v));
    }

    // 对九个组合值执行统一映射，并返回新的组合结果。
    default <T2, T3, T4, T5, T6, T7, T8, T9, OUT> Combinable<OUT> zipWith9(
            Combinable<T2> t2, Combinable<T3> t3, Combinable<T4> t4, Combinable<T5> t5,
            Combinable<T6> t6, Combinable<T7> t7, Combinable<T8> t8, Combinable<T9> t9,
            Function9<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? super T8, ? super T9, ? extends OUT> fn) {
        // Eight inputs are packed here by seven zipWith calls before t9 is reached.
        Combinable<Tuple8<A, T2, T3, T4, T5, T6, T7, T8>> eight = zipWith8(t2, t3, t4, t5, t6, t7, t8, Tuple8::of);
        // Same unpacking pattern, now with eight accessors plus the value from t9.
        return eight.zipWith(t9, (tp, t9v) -> fn.apply(
                tp.first(), tp.second(), tp.third(), tp.fourth(), tp.fifth(),
                tp.sixth(), tp.seventh(), tp.eighth(), t9v));
    }

    // 对十个组合值执行统一映射，并返回新的组合结果。
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, OUT> Combinable<OUT> zipWith10(
            Combinable<T2> t2, Combinable<T3> t3, Combinable<T4> t4, Combinable<T5> t5,
            Combinable<T6> t6, Combinable<T7> t7, Combinable<T8> t8, Combinable<T9> t9,
            Combinable<T10> t10,
            Function10<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? super T8, ? super T9, ? super T10, ? extends OUT> fn) {
        // Delegates to zipWith9, so eight zipWith calls have produced the Tuple9 before this step.
        Combinable<Tuple9<A, T2, T3, T4, T5, T6, T7, T8, T9>> nine = zipWith9(t2, t3, t4, t5, t6, t7, t8, t9, Tuple9::of);
        // The ninth and last zipWith call combines the packed tuple with t10.
        return nine.zipWith(t10, (tp, t10v) -> fn.apply(
                tp.first(), tp.second(), tp.third(), tp.fourth(), tp.fifth(),
                tp.sixth(), tp.seventh(), tp.eighth(), tp.ninth(), t10v));
    }

    // 对十一个组合值执行统一映射，并返回新的组合结果。
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, OUT> Combinable<OUT> zipWith11(
            Combinable<T2> t2, Combinable<T3> t3, Combinable<T4> t4, Combinable<T5> t5,
            Combinable<T6> t6, Combinable<T7> t7, Combinable<T8> t8, Combinable<T9> t9,
            Combinable<T10> t10, Combinable<T11> t11,
            Function11<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? super T8, ? super T9, ? super T10, ? super T11, ? extends OUT> fn) {
        // Tuple10::of packs ten values; the element types keep the A, T2 to T10 order.
        Combinable<Tuple10<A, T2, T3, T4, T5, T6, T7, T8, T9, T10>> ten = zipWith10(t2, t3, t4, t5, t6, t7, t8, t9, t10, Tuple10::of);
        // tenth() is the t10 value and t11v the t11 value, in fn's last two parameter positions.
        return ten.zipWith(t11, (tp, t11v) -> fn.apply(
                tp.first(), tp.second(), tp.third(), tp.fourth(), tp.fifth(),
                tp.sixth(), tp.seventh(), tp.eighth(), tp.ninth(), tp.tenth(), t11v));
    }

    // 对十二个组合值执行统一映射，并返回新的组合结果。
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, OUT> Combinable<OUT> zipWith12(
            Combinable<T2> t2, Combinable<T3> t3, Combinable<T4> t4, Combinable<T5> t5,
            Combinable<T6> t6, Combinable<T7> t7, Combinable<T8> t8, Combinable<T9> t9,
            Combinable<T10> t10, Combinable<T11> t11, Combinable<T12> t12,
            Function12<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? super T8, ? super T9, ? super T10, ? super T11, ? super T12, ? extends OUT> fn) {
        // Eleven values are packed through ten nested levels; a failure or absence at any level is
        // handled by that level's zipWith.
        Combinable<Tuple11<A, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11>> eleven = zipWith11(t2, t3, t4, t5, t6, t7, t8, t9, t10, t11, Tuple11::of);
        // fn receives the eleven unpacked values plus t12's value, twelve arguments in parameter
        // order.
        return eleven.zipWith(t12, (tp, t12v) -> fn.apply(
                tp.first(), tp.second(), tp.third(), tp.fourth(), tp.fifth(),
                tp.sixth(), tp.seventh(), tp.eighth(), tp.ninth(), tp.tenth(), tp.eleventh(), t12v));
    }

    // 对十三个组合值执行统一映射，并返回新的组合结果。
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, OUT> Combinable<OUT> zipWith13(
            Combinable<T2> t2, Combinable<T3> t3, Combinable<T4> t4, Combinable<T5> t5,
            Combinable<T6> t6, Combinable<T7> t7, Combinable<T8> t8, Combinable<T9> t9,
            Combinable<T10> t10, Combinable<T11> t11, Combinable<T12> t12, Combinable<T13> t13,
            Function13<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? super T8, ? super T9, ? super T10, ? super T11, ? super T12, ? super T13, ? extends OUT> fn) {
        // Twelve values are packed here by eleven zipWith calls, ending with the one from
        // zipWith12 that combines t12.
        Combinable<Tuple12<A, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12>> twelve = zipWith12(t2, t3, t4, t5, t6, t7, t8, t9, t10, t11, t12, Tuple12::of);
        // t13 is combined with the Tuple12 in this single final call.
        return twelve.zipWith(t13, (tp, t13v) -> fn.apply(
                tp.first(), tp.second(), tp.third(), tp.fourth(), tp.fifth(),
                tp.sixth(), tp.seventh(), tp.eighth(), tp.ninth(), tp.tenth(), tp.eleventh(), tp.twelfth(), t13v));
    }

    // 对十四个组合值执行统一映射，并返回新的组合结果。
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, OUT> Combinable<OUT> zipWith14(
            Combinable<T2> t2, Combinable<T3> t3, Combinable<T4> t4, Combinable<T5> t5,
            Combinable<T6> t6, Combinable<T7> t7, Combinable<T8> t8, Combinable<T9> t9,
            Combinable<T10> t10, Combinable<T11> t11, Combinable<T12> t12, Combinable<T13> t13, Combinable<T14> t14,
            Function14<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? super T8, ? super T9, ? super T10, ? super T11, ? super T12, ? super T13, ? super T14, ? extends OUT> fn) {
        // Thirteen values are packed through zipWith13, which adds t13 last.
        Combinable<Tuple13<A, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13>> thirteen = zipWith13(t2, t3, t4, t5, t6, t7, t8, t9, t10, t11, t12, t13, Tuple13::of);
        // The accessors from first() to thirteenth() map to fn's first thirteen parameters, and
        // t14v fills the fourteenth.
        return thirteen.zipWith(t14, (tp, t14v) -> fn.apply(
                tp.first(), tp.second(), tp.third(), tp.fourth(), tp.fifth(),
                tp.sixth(), tp.seventh(), tp.eighth(), tp.ninth(), tp.tenth(), tp.eleventh(), tp.twelfth(), tp.thirteenth(), t14v));
    }

    // 对十五个组合值执行统一映射，并返回新的组合结果。
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15, OUT> Combinable<OUT> zipWith15(
            Combinable<T2> t2, Combinable<T3> t3, Combinable<T4> t4, Combinable<T5> t5,
            Combinable<T6> t6, Combinable<T7> t7, Combinable<T8> t8, Combinable<T9> t9,
            Combinable<T10> t10, Combinable<T11> t11, Combinable<T12> t12, Combinable<T13> t13,
            Combinable<T14> t14, Combinable<T15> t15,
            Function15<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? super T8, ? super T9, ? super T10, ? super T11, ? super T12, ? super T13, ? super T14, ? super T15, ? extends OUT> fn) {
        // Fourteen values are packed via zipWith14, thirteen zipWith calls in all.
        Combinable<Tuple14<A, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14>> fourteen = zipWith14(t2, t3, t4, t5, t6, t7, t8, t9, t10, t11, t12, t13, t14, Tuple14::of);
        // fn gets fifteen arguments: fourteen from the tuple and the value from t15.
        return fourteen.zipWith(t15, (tp, t15v) -> fn.apply(
                tp.first(), tp.second(), tp.third(), tp.fourth(), tp.fifth(), tp.sixth(), tp.seventh(),
                tp.eighth(), tp.ninth(), tp.tenth(), tp.eleventh(), tp.twelfth(), tp.thirteenth(), tp.fourteenth(), t15v));
    }

    // 对十六个组合值执行统一映射，并返回新的组合结果。
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15, T16, OUT> Combinable<OUT> zipWith16(
            Combinable<T2> t2, Combinable<T3> t3, Combinable<T4> t4, Combinable<T5> t5,
            Combinable<T6> t6, Combinable<T7> t7, Combinable<T8> t8, Combinable<T9> t9,
            Combinable<T10> t10, Combinable<T11> t11, Combinable<T12> t12, Combinable<T13> t13,
            Combinable<T14> t14, Combinable<T15> t15, Combinable<T16> t16,
            Function16<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? super T8, ? super T9, ? super T10, ? super T11, ? super T12, ? super T13, ? super T14, ? super T15, ? super T16, ? extends OUT> fn) {
        // Widest variant; Function16 and Tuple15 are the largest function and tuple types
        // imported, and the packed tuple here holds fifteen values.
        Combinable<Tuple15<A, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15>> fifteen = zipWith15(t2, t3, t4, t5, t6, t7, t8, t9, t10, t11, t12, t13, t14, t15, Tuple15::of);
        // The chain reached from here makes fifteen zipWith calls with t16 combined last, and fn
        // receives all sixteen values in parameter order.
        return fifteen.zipWith(t16, (tp, t16v) -> fn.apply(
                tp.first(), tp.second(), tp.third(), tp.fourth(), tp.fifth(), tp.sixth(), tp.seventh(),
                tp.eighth(), tp.ninth(), tp.tenth(), tp.eleventh(), tp.twelfth(), tp.thirteenth(), tp.fourteenth(), tp.fifteenth(), t16v));
    }
}
