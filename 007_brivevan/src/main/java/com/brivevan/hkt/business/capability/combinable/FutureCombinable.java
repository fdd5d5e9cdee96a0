package com.brivevan.hkt.business.capability.combinable;

import com.brivevan.hkt.business.effect.CompletableFuturePath;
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
 * 专门为Future类型提供组合操作的接口。
 * <p>
 * 提供了对多个Future值进行组合操作的方法，支持3到16个参数。
 * 使用CompletableFuturePath返回结果。
 *
 */
public interface FutureCombinable<A> extends Combinable<A> {

    /**
     * 将三个可组合的Future对象通过组合函数组合，生成一个CompletableFuturePath。
     *
     * @param second   第二个可组合的Future对象
     * @param third    第三个可组合的Future对象
     * @param combiner 将三个值组合的函数
     * @param <T2>     第二个Future对象的类型
     * @param <T3>     第三个Future对象的类型
     * @param <OUT>    组合后的结果类型
     * @return 组合后的CompletableFuturePath
     */
    @Override
    default <T2, T3, OUT> CompletableFuturePath<OUT> zipWith3(Combinable<T2> second,
                                                              Combinable<T3> third,
                                                              Function3<? super A, ? super T2, ? super T3, ? extends OUT> combiner) {
        // Combinable.super selects the default zipWith3 inherited from Combinable. Calling
        // zipWith3 without it would dispatch to this override again and recurse until the stack
        // overflows. narrow retypes the inherited result into the CompletableFuturePath this
        // override declares. A result of any other class fails here with ClassCastException.
        return narrow(Combinable.super.zipWith3(second, third, combiner));
    }

    /**
     * 将四个可组合的Future对象通过组合函数组合，生成一个CompletableFuturePath。
     *
     * @param second   第二个可组合的Future对象
     * @param third    第三个可组合的Future对象
     * @param fourth   第四个可组合的Future对象
     * @param combiner 将四个值组合的函数
     * @param <T2>     第二个Future对象的类型
     * @param <T3>     第三个Future对象的类型
     * @param <T4>     第四个Future对象的类型
     * @param <OUT>    组合后的结果类型
     * @return 组合后的CompletableFuturePath
     */
    @Override
    default <T2, T3, T4, OUT> CompletableFuturePath<OUT> zipWith4(Combinable<T2> second,
                                                                  Combinable<T3> third,
                                                                  Combinable<T4> fourth,
                                                                  Function4<? super A, ? super T2, ? super T3, ? super T4, ? extends OUT> combiner) {
        // narrow checks only the class of the returned path object. Nothing in this method waits
        // for any of the four inputs or the combined result to complete, so it returns as soon as
        // the inherited zipWith4 does.
        return narrow(Combinable.super.zipWith4(second, third, fourth, combiner));
    }

    /**
     * 将五个可组合的Future对象通过组合函数组合，生成一个CompletableFuturePath。
     *
     * @param second   第二个可组合的Future对象
     * @param third    第三个可组合的Future对象
     * @param fourth   第四个可组合的Future对象
     * @param fifth    第五个可组合的Future对象
     * @param combiner 将五个值组合的函数
     * @param <T2>     第二个Future对象的类型
     * @param <T3>     第三个Future对象的类型
     * @param <T4>     第四个Future对象的类型
     * @param <T5>     第五个Future对象的类型
     * @param <OUT>    组合后的结果类型
     * @return 组合后的CompletableFuturePath
     */
    @Override
    default <T2, T3, T4, T5, OUT> CompletableFuturePath<OUT> zipWith5(Combinable<T2> second,
                                                                      Combinable<T3> third,
                                                                      Combinable<T4> fourth,
                                                                      Combinable<T5> fifth,
                                                                      Function5<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? extends OUT> combiner) {
        // A ClassCastException from narrow is thrown on the calling thread as this method returns.
        // It is not delivered as a failed future, so no handler attached to a result can observe
        // it, because no result is returned.
        return narrow(Combinable.super.zipWith5(second, third, fourth, fifth, combiner));
    }

    /**
     * 将六个可组合的Future对象通过组合函数组合，生成一个CompletableFuturePath。
     *
     * @param second   第二个可组合的Future对象
     * @param third    第三个可组合的Future对象
     * @param fourth   第四个可组合的Future对象
     * @param fifth    第五个可组合的Future对象
     * @param sixth    第六个可组合的Future对象
     * @param combiner 将六个值组合的函数
     * @param <T2>     第二个Future对象的类型
     * @param <T3>     第三个Future对象的类型
     * @param <T4>     第四个Future对象的类型
     * @param <T5>     第五个Future对象的类型
     * @param <T6>     第六个Future对象的类型
     * @param <OUT>    组合后的结果类型
     * @return 组合后的CompletableFuturePath
     */
    @Override
    default <T2, T3, T4, T5, T6, OUT> CompletableFuturePath<OUT> zipWith6(Combinable<T2> second,
                                                                          Combinable<T3> third,
                                                                          Combinable<T4> fourth,
                                                                          Combinable<T5> fifth,
                                                                          Combinable<T6> sixth,
                                                                          Function6<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? extends OUT> combiner) {
        // This method never invokes the combiner. When it runs, on which thread, and what happens
        // if one of the six inputs fails are all decided by the inherited zipWith6. This override
        // only changes the static type of what comes back.
        return narrow(Combinable.super.zipWith6(second, third, fourth, fifth, sixth, combiner));
    }

    /**
     * 将七个可组合的Future对象通过组合函数组合，生成一个CompletableFuturePath。
     *
     * @param second   第二个可组合的Future对象
     * @param third    第三个可组合的Future对象
     * @param fourth   第四个可组合的Future对象
     * @param fifth    第五个可组合的Future对象
     * @param sixth    第六个可组合的Future对象
     * @param seventh  第七个可组合的Future对象
     * @param combiner 将七个值组合的函数
     * @param <T2>     第二个Future对象的类型
     * @param <T3>     第三个Future对象的类型
     * @param <T4>     第四个Future对象的类型
     * @param <T5>     第五个Future对象的类型
     * @param <T6>     第六个Future对象的类型
     * @param <T7>     第七个Future对象的类型
     * @param <OUT>    组合后的结果类型
     * @return 组合后的CompletableFuturePath
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, OUT> CompletableFuturePath<OUT> zipWith7(Combinable<T2> second,
                                                                              Combinable<T3> third,
                                                                              Combinable<T4> fourth,
                                                                              Combinable<T5> fifth,
                                                                              Combinable<T6> sixth,
                                                                              Combinable<T7> seventh,
                                                                              Function7<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? extends OUT> combiner) {
        // If the inherited zipWith7 returns null, the cast lets it through and this method returns
        // null rather than a CompletableFuturePath. Nothing here substitutes a completed or failed
        // path.
        return narrow(Combinable.super.zipWith7(second, third, fourth, fifth, sixth, seventh, combiner));
    }

    /**
     * 将八个可组合的Future对象通过组合函数组合，生成一个CompletableFuturePath。
     *
     * @param second   第二个可组合的Future对象
     * @param third    第三个可组合的Future对象
     * @param fourth   第四个可组合的Future对象
     * @param fifth    第五个可组合的Future对象
     * @param sixth    第六个可组合的Future对象
     * @param seventh  第七个可组合的Future对象
     * @param eighth   第八个可组合的Future对象
     * @param combiner 将八个值组合的函数
     * @param <T2>     第二个Future对象的类型
     * @param <T3>     第三个Future对象的类型
     * @param <T4>     第四个Future对象的类型
     * @param <T5>     第五个Future对象的类型
     * @param <T6>     第六个Future对象的类型
     * @param <T7>     第七个Future对象的类型
     * @param <T8>     第八个Future对象的类型
     * @param <OUT>    组合后的结果类型
     * @return 组合后的CompletableFuturePath
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, OUT> CompletableFuturePath<OUT> zipWith8(Combinable<T2> second,
                                                                                  Combinable<T3> third,
                                                                                  Combinable<T4> fourth,
                                                                                  Combinable<T5> fifth,
                                                                                  Combinable<T6> sixth,
                                                                                  Combinable<T7> seventh,
                                                                                  Combinable<T8> eighth,
                                                                                  Function8<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? super T8, ? extends OUT> combiner) {
        // The cast is unchecked. After erasure only the class CompletableFuturePath is tested, so
        // OUT is taken on trust from the combiner's declared return type. It is never compared
        // with what the future eventually holds.
        return narrow(Combinable.super.zipWith8(second, third, fourth, fifth, sixth, seventh, eighth, combiner));
    }

    /**
     * 将九个可组合的Future对象通过组合函数组合，生成一个CompletableFuturePath。
     *
     * @param second   第二个可组合的Future对象
     * @param third    第三个可组合的Future对象
     * @param fourth   第四个可组合的Future对象
     * @param fifth    第五个可组合的Future对象
     * @param sixth    第六个可组合的Future对象
     * @param seventh  第七个可组合的Future对象
     * @param eighth   第八个可组合的Future对象
     * @param ninth    第九个可组合的Future对象
     * @param combiner 将九个值组合的函数
     * @param <T2>     第二个Future对象的类型
     * @param <T3>     第三个Future对象的类型
     * @param <T4>     第四个Future对象的类型
     * @param <T5>     第五个Future对象的类型
     * @param <T6>     第六个Future对象的类型
     * @param <T7>     第七个Future对象的类型
     * @param <T8>     第八个Future对象的类型
     * @param <T9>     第九个Future对象的类型
     * @param <OUT>    组合后的结果类型
     * @return 组合后的CompletableFuturePath
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, OUT> CompletableFuturePath<OUT> zipWith9(Combinable<T2> second,
                                                                                      Combinable<T3> third,
                                                                                      Combinable<T4> fourth,
                                                                                      Combinable<T5> fifth,
                                                                                      Combinable<T6> sixth,
                                                                                      Combinable<T7> seventh,
                                                                                      Combinable<T8> eighth,
                                                                                      Combinable<T9> ninth,
                                                                                      Function9<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? super T8, ? super T9, ? extends OUT> combiner) {
        // The combiner's wildcards accept a function over supertypes of A and T2 through T9 that
        // returns any subtype of OUT. They widen what callers may pass and do not affect the cast,
        // which looks only at the result object's class.
        return narrow(Combinable.super.zipWith9(second, third, fourth, fifth, sixth, seventh, eighth, ninth, combiner));
    }

    /**
     * 将十个可组合的Future对象通过组合函数组合，生成一个CompletableFuturePath。
     *
     * @param second   第二个可组合的Future对象
     * @param third    第三个可组合的Future对象
     * @param fourth   第四个可组合的Future对象
     * @param fifth    第五个可组合的Future对象
     * @param sixth    第六个可组合的Future对象
     * @param seventh  第七个可组合的Future对象
     * @param eighth   第八个可组合的Future对象
     * @param ninth    第九个可组合的Future对象
     * @param tenth    第十个可组合的Future对象
     * @param combiner 将十个值组合的函数
     * @param <T2>     第二个Future对象的类型
     * @param <T3>     第三个Future对象的类型
     * @param <T4>     第四个Future对象的类型
     * @param <T5>     第五个Future对象的类型
     * @param <T6>     第六个Future对象的类型
     * @param <T7>     第七个Future对象的类型
     * @param <T8>     第八个Future对象的类型
     * @param <T9>     第九个Future对象的类型
     * @param <T10>    第十个Future对象的类型
     * @param <OUT>    组合后的结果类型
     * @return 组合后的CompletableFuturePath
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, OUT> CompletableFuturePath<OUT> zipWith10(Combinable<T2> second,
                                                                                            Combinable<T3> third,
                                                                                            Combinable<T4> fourth,
                                                                                            Combinable<T5> fifth,
                                                                                            Combinable<T6> sixth,
                                                                                            Combinable<T7> seventh,
                                                                                            Combinable<T8> eighth,
                                                                                            Combinable<T9> ninth,
                                                                                            Combinable<T10> tenth,
                                                                                            Function10<? super A, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? super T8, ? super T9, ? super T10, ? extends OUT> combiner) {
        // Without this override, zipWith10 would return the type declared in Combinable, and
        // callers using CompletableFuturePath methods on the result would need their own cast.
        // Keeping the override puts that one unchecked conversion in a single place.
        return narrow(Combinable.super.zipWith10(second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, combiner));
    }

    /**
     * 将十一个可组合的Future对象通过组合函数组合，生成一个CompletableFuturePath。
     *
     * @param second   第二个可组合的Future对象
     * @param third    第三个可组合的Future对象
     * @param fourth   第四个可组合的Future对象
     * @param fifth    第五个可组合的Future对象
     * @param sixth    第六个可组合的Future对象
     * @param seventh  第七个可组合的Future对象
     * @param eighth   第八个可组合的Future对象
     * @param ninth    第九个可组合的Future对象
     * @param tenth    第十个可组合的Future对象
     * @param eleventh 第十一个可组合的Future对象
     * @param combiner 将十一个值组合的函数
     * @param <T2>     第二个Future对象的类型
     * @param <T3>     第三个Future对象的类型
     * @param <T4>     第四个Future对象的类型
     * @param <T5>     第五个Future对象的类型
     * @param <T6>     第六个Future对象的类型
     * @param <T7>     第七个Future对象的类型
     * @param <T8>     第八个Future对象的类型
     * @param <T9>     第九个Future对象的类型
     * @param <T10>    第十个Future对象的类型
     * @param <T11>    第十一个Future对象的类型
     * @param <OUT>    组合后的结果类型
     * @return 组合后的CompletableFuturePath
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, OUT> CompletableFuturePath<OUT> zipWith11(Combinable<T2> second,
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
        // The arguments are typed Combinable, not FutureCombinable, so any Combinable compiles
        // here. Whether a non-future argument is accepted is up to the inherited zipWith11. narrow
        // only checks the class of what that method returns.
        return narrow(Combinable.super.zipWith11(second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, combiner));
    }

    /**
     * 将十二个可组合的Future对象通过组合函数组合，生成一个CompletableFuturePath。
     *
     * @param second   第二个可组合的Future对象
     * @param third    第三个可组合的Future对象
     * @param fourth   第四个可组合的Future对象
     * @param fifth    第五个可组合的Future对象
     * @param sixth    第六个可组合的Future对象
     * @param seventh  第七个可组合的Future对象
     * @param eighth   第八个可组合的Future对象
     * @param ninth    第九个可组合的Future对象
     * @param tenth    第十个可组合的Future对象
     * @param eleventh 第十一个可组合的Future对象
     * @param twelfth  第十二个可组合的Future对象
     * @param combiner 将十二个值组合的函数
     * @param <T2>     第二个Future对象的类型
     * @param <T3>     第三个Future对象的类型
     * @param <T4>     第四个Future对象的类型
     * @param <T5>     第五个Future对象的类型
     * @param <T6>     第六个Future对象的类型
     * @param <T7>     第七个Future对象的类型
     * @param <T8>     第八个Future对象的类型
     * @param <T9>     第九个Future对象的类型
     * @param <T10>    第十个Future对象的类型
     * @param <T11>    第十一个Future对象的类型
     * @param <T12>    第十二个Future对象的类型
     * @param <OUT>    组合后的结果类型
     * @return 组合后的CompletableFuturePath
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, OUT> CompletableFuturePath<OUT> zipWith12(Combinable<T2> second,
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
        // The arguments reach the inherited method in declaration order. So the combiner's first
        // parameter takes this object's value, typed A, and the rest take T2 through T12 from
        // second through twelfth.
        return narrow(Combinable.super.zipWith12(second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, twelfth, combiner));
    }

    /**
     * 将十三个可组合的Future对象通过组合函数组合，生成一个CompletableFuturePath。
     *
     * @param second     第二个可组合的Future对象
     * @param third      第三个可组合的Future对象
     * @param fourth     第四个可组合的Future对象
     * @param fifth      第五个可组合的Future对象
     * @param sixth      第六个可组合的Future对象
     * @param seventh    第七个可组合的Future对象
     * @param eighth     第八个可组合的Future对象
     * @param ninth      第九个可组合的Future对象
     * @param tenth      第十个可组合的Future对象
     * @param eleventh   第十一个可组合的Future对象
     * @param twelfth    第十二个可组合的Future对象
     * @param thirteenth 第十三个可组合的Future对象
     * @param combiner   将十三个值组合的函数
     * @param <T2>       第二个Future对象的类型
     * @param <T3>       第三个Future对象的类型
     * @param <T4>       第四个Future对象的类型
     * @param <T5>       第五个Future对象的类型
     * @param <T6>       第六个Future对象的类型
     * @param <T7>       第七个Future对象的类型
     * @param <T8>       第八个Future对象的类型
     * @param <T9>       第九个Future对象的类型
     * @param <T10>      第十个Future对象的类型
     * @param <T11>      第十一个Future对象的类型
     * @param <T12>      第十二个Future对象的类型
     * @param <T13>      第十三个Future对象的类型
     * @param <OUT>      组合后的结果类型
     * @return 组合后的CompletableFuturePath
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, OUT> CompletableFuturePath<OUT> zipWith13(Combinable<T2> second,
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
        // Inside narrow, its type parameter A is bound to OUT, so CompletableFuturePath<OUT> here
        // is CompletableFuturePath<A> there. No other type information crosses the call.
        return narrow(Combinable.super.zipWith13(second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, twelfth, thirteenth, combiner));
    }

    /**
     * 将十四个可组合的Future对象通过组合函数组合，生成一个CompletableFuturePath。
     *
     * @param second     第二个可组合的Future对象
     * @param third      第三个可组合的Future对象
     * @param fourth     第四个可组合的Future对象
     * @param fifth      第五个可组合的Future对象
     * @param sixth      第六个可组合的Future对象
     * @param seventh    第七个可组合的Future对象
     * @param eighth     第八个可组合的Future对象
     * @param ninth      第九个可组合的Future对象
     * @param tenth      第十个可组合的Future对象
     * @param eleventh   第十一个可组合的Future对象
     * @param twelfth    第十二个可组合的Future对象
     * @param thirteenth 第十三个可组合的Future对象
     * @param fourteenth 第十四个可组合的Future对象
     * @param combiner   将十四个值组合的函数
     * @param <T2>       第二个Future对象的类型
     * @param <T3>       第三个Future对象的类型
     * @param <T4>       第四个Future对象的类型
     * @param <T5>       第五个Future对象的类型
     * @param <T6>       第六个Future对象的类型
     * @param <T7>       第七个Future对象的类型
     * @param <T8>       第八个Future对象的类型
     * @param <T9>       第九个Future对象的类型
     * @param <T10>      第十个Future对象的类型
     * @param <T11>      第十一个Future对象的类型
     * @param <T12>      第十二个Future对象的类型
     * @param <T13>      第十三个Future对象的类型
     * @param <T14>      第十四个Future对象的类型
     * @param <OUT>      组合后的结果类型
     * @return 组合后的CompletableFuturePath
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, OUT> CompletableFuturePath<OUT> zipWith14(Combinable<T2> second,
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
        // This override neither starts, awaits nor cancels any of the fourteen inputs. All of
        // that, including how a failed input is handled, belongs to the inherited zipWith14 and
        // the path it returns.
        return narrow(Combinable.super.zipWith14(second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, twelfth, thirteenth, fourteenth, combiner));
    }

    /**
     * 将十五个可组合的Future对象通过组合函数组合，生成一个CompletableFuturePath。
     *
     * @param second     第二个可组合的Future对象
     * @param third      第三个可组合的Future对象
     * @param fourth     第四个可组合的Future对象
     * @param fifth      第五个可组合的Future对象
     * @param sixth      第六个可组合的Future对象
     * @param seventh    第七个可组合的Future对象
     * @param eighth     第八个可组合的Future对象
     * @param ninth      第九个可组合的Future对象
     * @param tenth      第十个可组合的Future对象
     * @param eleventh   第十一个可组合的Future对象
     * @param twelfth    第十二个可组合的Future对象
     * @param thirteenth 第十三个可组合的Future对象
     * @param fourteenth 第十四个可组合的Future对象
     * @param fifteenth  第十五个可组合的Future对象
     * @param combiner   将十五个值组合的函数
     * @param <T2>       第二个Future对象的类型
     * @param <T3>       第三个Future对象的类型
     * @param <T4>       第四个Future对象的类型
     * @param <T5>       第五个Future对象的类型
     * @param <T6>       第六个Future对象的类型
     * @param <T7>       第七个Future对象的类型
     * @param <T8>       第八个Future对象的类型
     * @param <T9>       第九个Future对象的类型
     * @param <T10>      第十个Future对象的类型
     * @param <T11>      第十一个Future对象的类型
     * @param <T12>      第十二个Future对象的类型
     * @param <T13>      第十三个Future对象的类型
     * @param <T14>      第十四个Future对象的类型
     * @param <T15>      第十五个Future对象的类型
     * @param <OUT>      组合后的结果类型
     * @return 组合后的CompletableFuturePath
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15, OUT> CompletableFuturePath<OUT> zipWith15(Combinable<T2> second,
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
        // Exceptions thrown by the combiner are not caught in this method, because the combiner is
        // only passed along. Any such failure is handled, or not, inside the inherited zipWith15
        // and the path it produces.
        return narrow(Combinable.super.zipWith15(second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, twelfth, thirteenth, fourteenth, fifteenth, combiner));
    }

    /**
     * 将十六个可组合的Future对象通过组合函数组合，生成一个CompletableFuturePath。
     *
     * @param second     第二个可组合的Future对象
     * @param third      第三个可组合的Future对象
     * @param fourth     第四个可组合的Future对象
     * @param fifth      第五个可组合的Future对象
     * @param sixth      第六个可组合的Future对象
     * @param seventh    第七个可组合的Future对象
     * @param eighth     第八个可组合的Future对象
     * @param ninth      第九个可组合的Future对象
     * @param tenth      第十个可组合的Future对象
     * @param eleventh   第十一个可组合的Future对象
     * @param twelfth    第十二个可组合的Future对象
     * @param thirteenth 第十三个可组合的Future对象
     * @param fourteenth 第十四个可组合的Future对象
     * @param fifteenth  第十五个可组合的Future对象
     * @param sixteenth  第十六个可组合的Future对象
     * @param combiner   将十六个值组合的函数
     * @param <T2>       第二个Future对象的类型
     * @param <T3>       第三个Future对象的类型
     * @param <T4>       第四个Future对象的类型
     * @param <T5>       第五个Future对象的类型
     * @param <T6>       第六个Future对象的类型
     * @param <T7>       第七个Future对象的类型
     * @param <T8>       第八个Future对象的类型
     * @param <T9>       第九个Future对象的类型
     * @param <T10>      第十个Future对象的类型
     * @param <T11>      第十一个Future对象的类型
     * @param <T12>      第十二个Future对象的类型
     * @param <T13>      第十三个Future对象的类型
     * @param <T14>      第十四个Future对象的类型
     * @param <T15>      第十五个Future对象的类型
     * @param <T16>      第十六个Future对象的类型
     * @param <OUT>      组合后的结果类型
     * @return 组合后的CompletableFuturePath
     */
    @Override
    default <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15, T16, OUT> CompletableFuturePath<OUT> zipWith16(Combinable<T2> second,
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
             * 将可组合对象转换为CompletableFuturePath并检查类型。
             *
             * @param value 需要转换的可组合对象
             * @param <A>   值的类型
             * @return 转换后的CompletableFuturePath
             * @throws ClassCastException 如果对象不是CompletableFuturePath类型
             */
    private static <A> CompletableFuturePath<A> narrow(Combinable<A> value) {
        // A is narrow's own type parameter, since a static interface method cannot refer to the
        // interface's A. Each caller binds it to its OUT. At run time only the class
        // CompletableFuturePath is tested, and a null value passes through the cast unchanged.
        return (CompletableFuturePath<A>) value;
    }
}
