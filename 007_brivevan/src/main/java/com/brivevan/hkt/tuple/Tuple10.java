/*
 * Groups ten values of independent types into one immutable record and lets callers transform or
 * consume them. Every instance, whether made through of, the canonical constructor or a map
 * method, passes the compact constructor's null checks, so no component is ever null. Each mapX
 * method runs one function on a single slot and returns a new tuple whose type changes only in
 * that slot, leaving this one untouched. fold passes all ten components in declaration order to a
 * single ten-argument function and returns its result.
 */
package com.brivevan.hkt.tuple;

import com.brivevan.hkt.function.Function10;

import java.util.Objects;
import java.util.function.Function;

/**
 * 10 元组
 *
 * @param first   第一个元素
 * @param second  第二个元素
 * @param third   第三个元素
 * @param fourth  第四个元素
 * @param fifth   第五个元素
 * @param sixth   第六个元素
 * @param seventh 第七个元素
 * @param eighth  第八个元素
 * @param ninth   第九个元素
 * @param tenth   第十个元素
 */
public record Tuple10<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10>(
        T1 first, T2 second, T3 third, T4 fourth, T5 fifth,
        T6 sixth, T7 seventh, T8 eighth, T9 ninth, T10 tenth
) {
    /**
     * Lets the compiler infer all ten type parameters from the arguments, so of(1, "a", 2L, ...)
     * becomes a Tuple10<Integer, String, Long, ...>. It only forwards to the canonical
     * constructor, so nulls are rejected exactly as they are there.
     */
    public static <T1, T2, T3, T4, T5, T6, T7, T8, T9, T10> Tuple10<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10> of(
            T1 first, T2 second, T3 third, T4 fourth, T5 fifth,
            T6 sixth, T7 seventh, T8 eighth, T9 ninth, T10 tenth
    ) {
        return new Tuple10<>(first, second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth);
    }

    /**
     * Runs before the fields are assigned, and each check throws NullPointerException carrying the
     * component's name. Checks go in declaration order, so if both first and fourth are null the
     * message is first and the later checks are never reached.
     */
    public Tuple10 {
        Objects.requireNonNull(first, "first");
        Objects.requireNonNull(second, "second");
        Objects.requireNonNull(third, "third");
        Objects.requireNonNull(fourth, "fourth");
        Objects.requireNonNull(fifth, "fifth");
        Objects.requireNonNull(sixth, "sixth");
        Objects.requireNonNull(seventh, "seventh");
        Objects.requireNonNull(eighth, "eighth");
        Objects.requireNonNull(ninth, "ninth");
        Objects.requireNonNull(tenth, "tenth");
    }

    /**
     * 将第一个元素映射到新类型
     */
    public <R1> Tuple10<R1, T2, T3, T4, T5, T6, T7, T8, T9, T10> mapFirst(Function<? super T1, ? extends R1> mapper) {
        // Checked before apply, so a null mapper fails at once and no mapping function is invoked.
        Objects.requireNonNull(mapper, "mapper");
        // Only slot one changes, and the other nine references are reused as they are. The mapped
        // value goes back through the constructor, so a mapper returning null throws
        // NullPointerException with message first. For example, a tuple whose first is 3, mapped
        // with x -> x + 1, yields one whose first is 4.
        return new Tuple10<>(mapper.apply(first), second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth);
    }

    /**
     * 将第二个元素映射到新类型
     */
    public <R2> Tuple10<T1, R2, T3, T4, T5, T6, T7, T8, T9, T10> mapSecond(Function<? super T2, ? extends R2> mapper) {
        Objects.requireNonNull(mapper, "mapper");
        // Same shape for slot two: the result type takes R2 in second place while T1 and T3 to T10
        // keep their types.
        return new Tuple10<>(first, mapper.apply(second), third, fourth, fifth, sixth, seventh, eighth, ninth, tenth);
    }

    /**
     * 将第三个元素映射到新类型
     */
    public <R3> Tuple10<T1, T2, R3, T4, T5, T6, T7, T8, T9, T10> mapThird(Function<? super T3, ? extends R3> mapper) {
        Objects.requireNonNull(mapper, "mapper");
        return new Tuple10<>(first, second, mapper.apply(third), fourth, fifth, sixth, seventh, eighth, ninth, tenth);
    }

    /**
     * 将第四个元素映射到新类型
     */
    public <R4> Tuple10<T1, T2, T3, R4, T5, T6, T7, T8, T9, T10> mapFourth(Function<? super T4, ? extends R4> mapper) {
        Objects.requireNonNull(mapper, "mapper");
        return new Tuple10<>(first, second, third, mapper.apply(fourth), fifth, sixth, seventh, eighth, ninth, tenth);
    }

    /**
     * 将第五个元素映射到新类型
     */
    public <R5> Tuple10<T1, T2, T3, T4, R5, T6, T7, T8, T9, T10> mapFifth(Function<? super T5, ? extends R5> mapper) {
        Objects.requireNonNull(mapper, "mapper");
        return new Tuple10<>(first, second, third, fourth, mapper.apply(fifth), sixth, seventh, eighth, ninth, tenth);
    }

    /**
     * 将第六个元素映射到新类型
     */
    public <R6> Tuple10<T1, T2, T3, T4, T5, R6, T7, T8, T9, T10> mapSixth(Function<? super T6, ? extends R6> mapper) {
        Objects.requireNonNull(mapper, "mapper");
        return new Tuple10<>(first, second, third, fourth, fifth, mapper.apply(sixth), seventh, eighth, ninth, tenth);
    }

    /**
     * 将第七个元素映射到新类型
     */
    public <R7> Tuple10<T1, T2, T3, T4, T5, T6, R7, T8, T9, T10> mapSeventh(Function<? super T7, ? extends R7> mapper) {
        Objects.requireNonNull(mapper, "mapper");
        return new Tuple10<>(first, second, third, fourth, fifth, sixth, mapper.apply(seventh), eighth, ninth, tenth);
    }

    /**
     * 将第八个元素映射到新类型
     */
    public <R8> Tuple10<T1, T2, T3, T4, T5, T6, T7, R8, T9, T10> mapEighth(Function<? super T8, ? extends R8> mapper) {
        Objects.requireNonNull(mapper, "mapper");
        return new Tuple10<>(first, second, third, fourth, fifth, sixth, seventh, mapper.apply(eighth), ninth, tenth);
    }

    /**
     * 将第九个元素映射到新类型
     */
    public <R9> Tuple10<T1, T2, T3, T4, T5, T6, T7, T8, R9, T10> mapNinth(Function<? super T9, ? extends R9> mapper) {
        Objects.requireNonNull(mapper, "mapper");
        // Slot nine is the only one passed to the mapper, and a null result is reported as ninth.
        return new Tuple10<>(first, second, third, fourth, fifth, sixth, seventh, eighth, mapper.apply(ninth), tenth);
    }

    /**
     * 将第十个元素映射到新类型
     */
    public <R10> Tuple10<T1, T2, T3, T4, T5, T6, T7, T8, T9, R10> mapTenth(Function<? super T10, ? extends R10> mapper) {
        Objects.requireNonNull(mapper, "mapper");
        return new Tuple10<>(first, second, third, fourth, fifth, sixth, seventh, eighth, ninth, mapper.apply(tenth));
    }

    /**
     * 使用 10 参数函数消费当前元组
     */
    public <R> R fold(Function10<? super T1, ? super T2, ? super T3, ? super T4, ? super T5,
            ? super T6, ? super T7, ? super T8, ? super T9, ? super T10, ? extends R> function) {
        Objects.requireNonNull(function, "function");
        // Arguments are supplied in component order, first to tenth, so the function's parameter
        // order must match it. Whatever the function returns, null included, is returned without a
        // check.
        return function.apply(first, second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth);
    }
}
