package com.brivevan.hkt.business.capability.combinable;

import com.brivevan.hkt.business.control.EitherPath;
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
 * 专门为Either类型提供组合操作的接口。
 * <p>
 * 提供了对多个Either值进行组合操作的方法，支持3到16个参数。
 * 返回结果带有左值类型E的EitherPath。
 *
 */
public interface EitherCombinable<E, A> extends Combinable<A> {

    /**
     * 将三个可组合的Either对象通过组合函数组合，生成一个EitherPath。
     *
     * @param second   第二个可组合的Either对象
     * @param third    第三个可组合的Either对象
     * @param combiner 将三个值组合的函数
     * @param <T2>     第二个Either对象的右值类型
     * @param <T3>     第三个Either对象的右值类型
     * @param <OUT>    组合后的结果类型
     * @return 组合后的EitherPath
     */
    @Override
    default <T2, T3, OUT> EitherPath<E, OUT> zipWith3(Combinable<T2> second,
                                                      Combinable<T3> third,
                                                      Function3<? super A, ? super T2, ? super T3, ? extends OUT> combiner) {
        // Combinable.super selects the default zipWith3 inherited from Combinable. A plain
        // zipWith3 call here would dispatch back to this override and recurse until the stack
        // overflows. narrow then retypes the inherited result into the EitherPath this override
        // declares. A result of any other class fails right here with ClassCastException, not
        // later at the caller's use.
        return narrow(Combinable.super.zipWith3(second, third, combiner));
    }

    /**
     * 将四个可组合的Either对象通过组合函数组合，生成一个EitherPath。
     *
     * @param second   第二个可组合的Either对象
     * @param third    第三个可组合的Either对象
     * @param fourth   第四个可组合的Either对象
     * @param combiner 将四个值组合的函数
     * @param <T2>     第二个Either对象的右值类型
     * @param <T3>     第三个Either对象的右值类型
     * @param <T4>     第四个Either对象的右值类型
     * @param <OUT>    组合后的结果类型
     * @return 组合后的EitherPath
     */
    @Override
    default <T2, T3, T4, OUT> EitherPath<E, OUT> zipWith4(Combinable<T2> second,
                                                          Combinable<T3> third,
                                                          Combinable<T4> fourth,
                                                          Function4<? super A, ? super T2, ? super T3, ? super T4, ? extends OUT> combiner) {
        // The arguments reach the inherited method in the order they are declared. That lines the
        // combiner's parameters up with this object's value, typed A, then second, third and
        // fourth. E is never read in this method: it comes only from the receiver's static type,
        // and narrow takes it on trust.
        return narrow(Combinable.super.zipWith4(second, third, fourth, combiner));
    }

    /**
     * 将五个可组合的Either对象通过组合函数组合，生成一个EitherPath。
     *
     * @param second   第二个可组合的Either对象
     * @param third    第三个可组合的Either对象
     * @param fourth   第四个可组合的Either对象
     * @param fifth    第五个可组合的Either对象
     * @param combiner 将五个值组合的函数
     * @param <T2>     第二个Either对象的右值类型
     * @param <T3>     第三个Either对象的右值类型
     * @param <T4>     第四个Either对象的右值类型
     * @param <T5>     第五个Either对象的右值类型
     * @param <OUT>    组合后的结果类型
     * @return 组合后的EitherPath
     */
    @Override
    default <T2, T3, T4, T5, OUT> EitherPath<E, OUT> zipWith5(Combinable<T2> second,
                                                              Combinable<T3> third,
                                                              Combinable<T4> fourth,
                                                              Combinable<T5> fifth,
                                                              Function5<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? extends OUT> combiner) {
        // narrow's cast is unchecked. After erasure only the class EitherPath is tested at run
        // time, so the left type E and the right type OUT are not verified against what the
        // returned object actually holds.
        return narrow(Combinable.super.zipWith5(second, third, fourth, fifth, combiner));
    }

    /**
     * 将六个可组合的Either对象通过组合函数组合，生成一个EitherPath。
     *
     * @param second   第二个可组合的Either对象
     * @param third    第三个可组合的Either对象
     * @param fourth   第四个可组合的Either对象
     * @param fifth    第五个可组合的Either对象
     * @param sixth    第六个可组合的Either对象
     * @param combiner 将六个值组合的函数
     * @param <T2>     第二个Either对象的右值类型
     * @param <T3>     第三个Either对象的右值类型
     * @param <T4>     第四个Either对象的右值类型
     * @param <T5>     第五个Either对象的右值类型
     * @param <T6>     第六个Either对象的右值类型
     * @param <OUT>    组合后的结果类型
     * @return 组合后的EitherPath
     */
    @Override
    default <T2, T3, T4, T5, T6, OUT> EitherPath<E, OUT> zipWith6(Combinable<T2> second,
                                                                  Combinable<T3> third,
                                                                  Combinable<T4> fourth,
                                                                  Combinable<T5> fifth,
                                                                  Combinable<T6> sixth,
                                                                  Function6<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? extends OUT> combiner) {
        // If the inherited zipWith6 returns null, the cast lets it through and this method returns
        // null as well. Nothing here replaces it with a left or right value.
        return narrow(Combinable.super.zipWith6(second, third, fourth, fifth, sixth, combiner));
    }

    /**
     * 将七个可组合的Either对象通过组合函数组合，生成一个EitherPath。
     *
     * @param second   第二个可组合的Either对象
     * @param third    第三个可组合的Either对象
     * @param fourth   第四个可组合的Either对象
     * @param fifth    第五个可组合的Either对象
     * @param sixth    第六个可组合的Either对象
     * @param seventh  第七个可组合的Either对象
     * @param combiner 将七个值组合的函数
     * @param <T2>     第二个Either对象的右值类型
     * @param <T3>     第三个Either对象的右值类型
     * @param <T4>     第四个Either对象的右值类型
     * @param <T5>     第五个Either对象的右值类型
     * @param <T6>     第六个Either对象的右值类型
     * @param <T7>     第七个Either对象的右值类型
     * @param <OUT>    组合后的结果类型
     * @return 组合后的EitherPath
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, OUT> EitherPath<E, OUT> zipWith7(Combinable<T2> second,
                                                                      Combinable<T3> third,
                                                                      Combinable<T4> fourth,
                                                                      Combinable<T5> fifth,
                                                                      Combinable<T6> sixth,
                                                                      Combinable<T7> seventh,
                                                                      Function7<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? extends OUT> combiner) {
        // This method never invokes the combiner. Whether and when it runs, and what happens when
        // one of the seven inputs is a left, are decided by the inherited zipWith7. This override
        // only changes the static type of what comes back.
        return narrow(Combinable.super.zipWith7(second, third, fourth, fifth, sixth, seventh, combiner));
    }

    /**
     * 将八个可组合的Either对象通过组合函数组合，生成一个EitherPath。
     *
     * @param second   第二个可组合的Either对象
     * @param third    第三个可组合的Either对象
     * @param fourth   第四个可组合的Either对象
     * @param fifth    第五个可组合的Either对象
     * @param sixth    第六个可组合的Either对象
     * @param seventh  第七个可组合的Either对象
     * @param eighth   第八个可组合的Either对象
     * @param combiner 将八个值组合的函数
     * @param <T2>     第二个Either对象的右值类型
     * @param <T3>     第三个Either对象的右值类型
     * @param <T4>     第四个Either对象的右值类型
     * @param <T5>     第五个Either对象的右值类型
     * @param <T6>     第六个Either对象的右值类型
     * @param <T7>     第七个Either对象的右值类型
     * @param <T8>     第八个Either对象的右值类型
     * @param <OUT>    组合后的结果类型
     * @return 组合后的EitherPath
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, OUT> EitherPath<E, OUT> zipWith8(Combinable<T2> second,
                                                                          Combinable<T3> third,
                                                                          Combinable<T4> fourth,
                                                                          Combinable<T5> fifth,
                                                                          Combinable<T6> sixth,
                                                                          Combinable<T7> seventh,
                                                                          Combinable<T8> eighth,
                                                                          Function8<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? super T8, ? extends OUT> combiner) {
        // The combiner's wildcards accept a function over supertypes of A and T2 through T8 that
        // returns any subtype of OUT. They widen what callers may pass and play no part in the
        // cast, which looks only at the result object's class.
        return narrow(Combinable.super.zipWith8(second, third, fourth, fifth, sixth, seventh, eighth, combiner));
    }

    /**
     * 将九个可组合的Either对象通过组合函数组合，生成一个EitherPath。
     *
     * @param second   第二个可组合的Either对象
     * @param third    第三个可组合的Either对象
     * @param fourth   第四个可组合的Either对象
     * @param fifth    第五个可组合的Either对象
     * @param sixth    第六个可组合的Either对象
     * @param seventh  第七个可组合的Either对象
     * @param eighth   第八个可组合的Either对象
     * @param ninth    第九个可组合的Either对象
     * @param combiner 将九个值组合的函数
     * @param <T2>     第二个Either对象的右值类型
     * @param <T3>     第三个Either对象的右值类型
     * @param <T4>     第四个Either对象的右值类型
     * @param <T5>     第五个Either对象的右值类型
     * @param <T6>     第六个Either对象的右值类型
     * @param <T7>     第七个Either对象的右值类型
     * @param <T8>     第八个Either对象的右值类型
     * @param <T9>     第九个Either对象的右值类型
     * @param <OUT>    组合后的结果类型
     * @return 组合后的EitherPath
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, OUT> EitherPath<E, OUT> zipWith9(Combinable<T2> second,
                                                                              Combinable<T3> third,
                                                                              Combinable<T4> fourth,
                                                                              Combinable<T5> fifth,
                                                                              Combinable<T6> sixth,
                                                                              Combinable<T7> seventh,
                                                                              Combinable<T8> eighth,
                                                                              Combinable<T9> ninth,
                                                                              Function9<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? super T8, ? super T9, ? extends OUT> combiner) {
        // Declaring EitherPath<E, OUT> here lets chained calls stay on EitherPath without a cast
        // at every call site. This single narrow call carries the whole unchecked conversion for
        // nine inputs.
        return narrow(Combinable.super.zipWith9(second, third, fourth, fifth, sixth, seventh, eighth, ninth, combiner));
    }

    /**
     * 将十个可组合的Either对象通过组合函数组合，生成一个EitherPath。
     *
     * @param second   第二个可组合的Either对象
     * @param third    第三个可组合的Either对象
     * @param fourth   第四个可组合的Either对象
     * @param fifth    第五个可组合的Either对象
     * @param sixth    第六个可组合的Either对象
     * @param seventh  第七个可组合的Either对象
     * @param eighth   第八个可组合的Either对象
     * @param ninth    第九个可组合的Either对象
     * @param tenth    第十个可组合的Either对象
     * @param combiner 将十个值组合的函数
     * @param <T2>     第二个Either对象的右值类型
     * @param <T3>     第三个Either对象的右值类型
     * @param <T4>     第四个Either对象的右值类型
     * @param <T5>     第五个Either对象的右值类型
     * @param <T6>     第六个Either对象的右值类型
     * @param <T7>     第七个Either对象的右值类型
     * @param <T8>     第八个Either对象的右值类型
     * @param <T9>     第九个Either对象的右值类型
     * @param <T10>    第十个Either对象的右值类型
     * @param <OUT>    组合后的结果类型
     * @return 组合后的EitherPath
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, OUT> EitherPath<E, OUT> zipWith10(Combinable<T2> second,
                                                                                    Combinable<T3> third,
                                                                                    Combinable<T4> fourth,
                                                                                    Combinable<T5> fifth,
                                                                                    Combinable<T6> sixth,
                                                                                    Combinable<T7> seventh,
                                                                                    Combinable<T8> eighth,
                                                                                    Combinable<T9> ninth,
                                                                                    Combinable<T10> tenth,
                                                                                    Function10<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? super T8, ? super T9, ? super T10, ? extends OUT> combiner) {
        // Without this override, zipWith10 would return the type declared in Combinable, which has
        // no left type parameter. Callers using EitherPath methods on the result would then need
        // their own cast.
        return narrow(Combinable.super.zipWith10(second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, combiner));
    }

    /**
     * 将十一个可组合的Either对象通过组合函数组合，生成一个EitherPath。
     *
     * @param second   第二个可组合的Either对象
     * @param third    第三个可组合的Either对象
     * @param fourth   第四个可组合的Either对象
     * @param fifth    第五个可组合的Either对象
     * @param sixth    第六个可组合的Either对象
     * @param seventh  第七个可组合的Either对象
     * @param eighth   第八个可组合的Either对象
     * @param ninth    第九个可组合的Either对象
     * @param tenth    第十个可组合的Either对象
     * @param eleventh 第十一个可组合的Either对象
     * @param combiner 将十一个值组合的函数
     * @param <T2>     第二个Either对象的右值类型
     * @param <T3>     第三个Either对象的右值类型
     * @param <T4>     第四个Either对象的右值类型
     * @param <T5>     第五个Either对象的右值类型
     * @param <T6>     第六个Either对象的右值类型
     * @param <T7>     第七个Either对象的右值类型
     * @param <T8>     第八个Either对象的右值类型
     * @param <T9>     第九个Either对象的右值类型
     * @param <T10>    第十个Either对象的右值类型
     * @param <T11>    第十一个Either对象的右值类型
     * @param <OUT>    组合后的结果类型
     * @return 组合后的EitherPath
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, OUT> EitherPath<E, OUT> zipWith11(Combinable<T2> second,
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
        // The arguments are typed Combinable, not EitherCombinable, so any Combinable compiles
        // here. Whether a non-Either argument is accepted is up to the inherited zipWith11. narrow
        // only checks the class of what that method returns.
        return narrow(Combinable.super.zipWith11(second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, combiner));
    }

    /**
     * 将十二个可组合的Either对象通过组合函数组合，生成一个EitherPath。
     *
     * @param second   第二个可组合的Either对象
     * @param third    第三个可组合的Either对象
     * @param fourth   第四个可组合的Either对象
     * @param fifth    第五个可组合的Either对象
     * @param sixth    第六个可组合的Either对象
     * @param seventh  第七个可组合的Either对象
     * @param eighth   第八个可组合的Either对象
     * @param ninth    第九个可组合的Either对象
     * @param tenth    第十个可组合的Either对象
     * @param eleventh 第十一个可组合的Either对象
     * @param twelfth  第十二个可组合的Either对象
     * @param combiner 将十二个值组合的函数
     * @param <T2>     第二个Either对象的右值类型
     * @param <T3>     第三个Either对象的右值类型
     * @param <T4>     第四个Either对象的右值类型
     * @param <T5>     第五个Either对象的右值类型
     * @param <T6>     第六个Either对象的右值类型
     * @param <T7>     第七个Either对象的右值类型
     * @param <T8>     第八个Either对象的右值类型
     * @param <T9>     第九个Either对象的右值类型
     * @param <T10>    第十个Either对象的右值类型
     * @param <T11>    第十一个Either对象的右值类型
     * @param <T12>    第十二个Either对象的右值类型
     * @param <OUT>    组合后的结果类型
     * @return 组合后的EitherPath
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, OUT> EitherPath<E, OUT> zipWith12(Combinable<T2> second,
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
        // A ClassCastException from narrow is thrown straight to the caller of zipWith12. It is
        // not turned into a left value, so code that only inspects the left side of the result
        // will not see it.
        return narrow(Combinable.super.zipWith12(second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, twelfth, combiner));
    }

    /**
     * 将十三个可组合的Either对象通过组合函数组合，生成一个EitherPath。
     *
     * @param second     第二个可组合的Either对象
     * @param third      第三个可组合的Either对象
     * @param fourth     第四个可组合的Either对象
     * @param fifth      第五个可组合的Either对象
     * @param sixth      第六个可组合的Either对象
     * @param seventh    第七个可组合的Either对象
     * @param eighth     第八个可组合的Either对象
     * @param ninth      第九个可组合的Either对象
     * @param tenth      第十个可组合的Either对象
     * @param eleventh   第十一个可组合的Either对象
     * @param twelfth    第十二个可组合的Either对象
     * @param thirteenth 第十三个可组合的Either对象
     * @param combiner   将十三个值组合的函数
     * @param <T2>       第二个Either对象的右值类型
     * @param <T3>       第三个Either对象的右值类型
     * @param <T4>       第四个Either对象的右值类型
     * @param <T5>       第五个Either对象的右值类型
     * @param <T6>       第六个Either对象的右值类型
     * @param <T7>       第七个Either对象的右值类型
     * @param <T8>       第八个Either对象的右值类型
     * @param <T9>       第九个Either对象的右值类型
     * @param <T10>      第十个Either对象的右值类型
     * @param <T11>      第十一个Either对象的右值类型
     * @param <T12>      第十二个Either对象的右值类型
     * @param <T13>      第十三个Either对象的右值类型
     * @param <OUT>      组合后的结果类型
     * @return 组合后的EitherPath
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, OUT> EitherPath<E, OUT> zipWith13(Combinable<T2> second,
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
        // Inside narrow, E is bound to this interface's E and narrow's A to OUT. So EitherPath<E,
        // OUT> here is EitherPath<E, A> there, and no other type information crosses the call.
        return narrow(Combinable.super.zipWith13(second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, twelfth, thirteenth, combiner));
    }

    /**
     * 将十四个可组合的Either对象通过组合函数组合，生成一个EitherPath。
     *
     * @param second     第二个可组合的Either对象
     * @param third      第三个可组合的Either对象
     * @param fourth     第四个可组合的Either对象
     * @param fifth      第五个可组合的Either对象
     * @param sixth      第六个可组合的Either对象
     * @param seventh    第七个可组合的Either对象
     * @param eighth     第八个可组合的Either对象
     * @param ninth      第九个可组合的Either对象
     * @param tenth      第十个可组合的Either对象
     * @param eleventh   第十一个可组合的Either对象
     * @param twelfth    第十二个可组合的Either对象
     * @param thirteenth 第十三个可组合的Either对象
     * @param fourteenth 第十四个可组合的Either对象
     * @param combiner   将十四个值组合的函数
     * @param <T2>       第二个Either对象的右值类型
     * @param <T3>       第三个Either对象的右值类型
     * @param <T4>       第四个Either对象的右值类型
     * @param <T5>       第五个Either对象的右值类型
     * @param <T6>       第六个Either对象的右值类型
     * @param <T7>       第七个Either对象的右值类型
     * @param <T8>       第八个Either对象的右值类型
     * @param <T9>       第九个Either对象的右值类型
     * @param <T10>      第十个Either对象的右值类型
     * @param <T11>      第十一个Either对象的右值类型
     * @param <T12>      第十二个Either对象的右值类型
     * @param <T13>      第十三个Either对象的右值类型
     * @param <T14>      第十四个Either对象的右值类型
     * @param <OUT>      组合后的结果类型
     * @return 组合后的EitherPath
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, OUT> EitherPath<E, OUT> zipWith14(Combinable<T2> second,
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
        // For fourteen inputs the combiner is a Function14. Its first parameter accepts A, the
        // right type of this object, and the other thirteen accept T2 through T14 in the order the
        // arguments are listed.
        return narrow(Combinable.super.zipWith14(second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, twelfth, thirteenth, fourteenth, combiner));
    }

    /**
     * 将十五个可组合的Either对象通过组合函数组合，生成一个EitherPath。
     *
     * @param second     第二个可组合的Either对象
     * @param third      第三个可组合的Either对象
     * @param fourth     第四个可组合的Either对象
     * @param fifth      第五个可组合的Either对象
     * @param sixth      第六个可组合的Either对象
     * @param seventh    第七个可组合的Either对象
     * @param eighth     第八个可组合的Either对象
     * @param ninth      第九个可组合的Either对象
     * @param tenth      第十个可组合的Either对象
     * @param eleventh   第十一个可组合的Either对象
     * @param twelfth    第十二个可组合的Either对象
     * @param thirteenth 第十三个可组合的Either对象
     * @param fourteenth 第十四个可组合的Either对象
     * @param fifteenth  第十五个可组合的Either对象
     * @param combiner   将十五个值组合的函数
     * @param <T2>       第二个Either对象的右值类型
     * @param <T3>       第三个Either对象的右值类型
     * @param <T4>       第四个Either对象的右值类型
     * @param <T5>       第五个Either对象的右值类型
     * @param <T6>       第六个Either对象的右值类型
     * @param <T7>       第七个Either对象的右值类型
     * @param <T8>       第八个Either对象的右值类型
     * @param <T9>       第九个Either对象的右值类型
     * @param <T10>      第十个Either对象的右值类型
     * @param <T11>      第十一个Either对象的右值类型
     * @param <T12>      第十二个Either对象的右值类型
     * @param <T13>      第十三个Either对象的右值类型
     * @param <T14>      第十四个Either对象的右值类型
     * @param <T15>      第十五个Either对象的右值类型
     * @param <OUT>      组合后的结果类型
     * @return 组合后的EitherPath
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15, OUT> EitherPath<E, OUT> zipWith15(Combinable<T2> second,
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
        // The result keeps this object's left type E. The arguments' own left types are not part
        // of their Combinable type, so nothing in this signature ties them to E.
        return narrow(Combinable.super.zipWith15(second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, twelfth, thirteenth, fourteenth, fifteenth, combiner));
    }

    /**
     * 将十六个可组合的Either对象通过组合函数组合，生成一个EitherPath。
     *
     * @param second     第二个可组合的Either对象
     * @param third      第三个可组合的Either对象
     * @param fourth     第四个可组合的Either对象
     * @param fifth      第五个可组合的Either对象
     * @param sixth      第六个可组合的Either对象
     * @param seventh    第七个可组合的Either对象
     * @param eighth     第八个可组合的Either对象
     * @param ninth      第九个可组合的Either对象
     * @param tenth      第十个可组合的Either对象
     * @param eleventh   第十一个可组合的Either对象
     * @param twelfth    第十二个可组合的Either对象
     * @param thirteenth 第十三个可组合的Either对象
     * @param fourteenth 第十四个可组合的Either对象
     * @param fifteenth  第十五个可组合的Either对象
     * @param sixteenth  第十六个可组合的Either对象
     * @param combiner   将十六个值组合的函数
     * @param <T2>       第二个Either对象的右值类型
     * @param <T3>       第三个Either对象的右值类型
     * @param <T4>       第四个Either对象的右值类型
     * @param <T5>       第五个Either对象的右值类型
     * @param <T6>       第六个Either对象的右值类型
     * @param <T7>       第七个Either对象的右值类型
     * @param <T8>       第八个Either对象的右值类型
     * @param <T9>       第九个Either对象的右值类型
     * @param <T10>      第十个Either对象的右值类型
     * @param <T11>      第十一个Either对象的右值类型
     * @param <T12>      第十二个Either对象的右值类型
     * @param <T13>      第十三个Either对象的右值类型
     * @param <T14>      第十四个Either对象的右值类型
     * @param <T15>      第十五个Either对象的右值类型
     * @param <T16>      第十六个Either对象的右值类型
     * @param <OUT>      组合后的结果类型
     * @return 组合后的EitherPath
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15, T16, OUT> EitherPath<E, OUT> zipWith16(Combinable<T2> second,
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
        // Sixteen is the largest arity here, matching Function16. Every override in this interface
        // uses the same super call followed by narrow, so a change to how results are retyped must
        // be made in all fourteen.
        return narrow(Combinable.super.zipWith16(second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, twelfth, thirteenth, fourteenth, fifteenth, sixteenth, combiner));
    }

    /**
             * 将可组合对象转换为EitherPath类型并检查类型。
             *
             * @param value 需要转换的可组合对象
             * @param <E>  Either的左值类型
             * @param <A>  Either的右值类型
             * @return 转换后的EitherPath
             * @throws ClassCastException 如果对象不是EitherPath类型
             */
    private static <E, A> EitherPath<E, A> narrow(Combinable<A> value) {
        // E and A are narrow's own type parameters, since a static interface method cannot refer
        // to the interface's E and A. Each caller binds E to the interface's E and A to its OUT.
        // At run time only the class EitherPath is tested, and a null value passes through the
        // cast unchanged.
        return (EitherPath<E, A>) value;
    }

}
