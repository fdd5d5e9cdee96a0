/*
 * Bundles eleven non-null values of possibly different types in a record, giving each its own type
 * parameter so they can be carried and reshaped without casts. The compact constructor guards
 * every construction path, including of and each mapX method, since all of them end in new
 * Tuple11. A mapX call transforms exactly one component and builds a fresh tuple, so the receiver
 * stays as it was and can be reused. fold collapses the whole tuple into one value by calling an
 * eleven-argument function with the components in order.
 */
package com.brivevan.hkt.tuple;

import com.brivevan.hkt.function.Function11;

import java.util.Objects;
import java.util.function.Function;

/**
 * 11 元组
 *
 * @param first    第一个元素
 * @param second   第二个元素
 * @param third    第三个元素
 * @param fourth   第四个元素
 * @param fifth    第五个元素
 * @param sixth    第六个元素
 * @param seventh  第七个元素
 * @param eighth   第八个元素
 * @param ninth    第九个元素
 * @param tenth    第十个元素
 * @param eleventh 第十一个元素
 */
public record Tuple11<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11>(
        T1 first, T2 second, T3 third, T4 fourth, T5 fifth,
        T6 sixth, T7 seventh, T8 eighth, T9 ninth, T10 tenth, T11 eleventh
) {
    /**
     * Generic factory method in which type inference fills T1 to T11 from the arguments, so
     * callers need not spell them out. It adds no logic of its own beyond calling the constructor.
     */
    public static <T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11> Tuple11<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11> of(
            T1 first, T2 second, T3 third, T4 fourth, T5 fifth,
            T6 sixth, T7 seventh, T8 eighth, T9 ninth, T10 tenth, T11 eleventh
    ) {
        return new Tuple11<>(first, second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh);
    }

    /**
     * Null checks for all eleven components run in declaration order, and the first null found
     * throws NullPointerException whose message is that component's name. For example, a null
     * eleventh with all others set gives eleventh. Accessors can therefore hand back values
     * without null handling.
     */
    public Tuple11 {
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
        Objects.requireNonNull(eleventh, "eleventh");
    }

    /**
     * 将第一个元素映射到新类型
     */
    public <R1> Tuple11<R1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11> mapFirst(Function<? super T1, ? extends R1> mapper) {
        // A null mapper is refused here, before apply, so no partial work happens.
        Objects.requireNonNull(mapper, "mapper");
        // Builds a new tuple with only slot one replaced by the mapper's output, typed R1, while
        // the remaining ten references are shared with this tuple. If the mapper yields null the
        // constructor throws with message first, so mapping can never produce a tuple holding
        // null.
        return new Tuple11<>(mapper.apply(first), second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh);
    }

    /**
     * 将第二个元素映射到新类型
     */
    public <R2> Tuple11<T1, R2, T3, T4, T5, T6, T7, T8, T9, T10, T11> mapSecond(Function<? super T2, ? extends R2> mapper) {
        Objects.requireNonNull(mapper, "mapper");
        return new Tuple11<>(first, mapper.apply(second), third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh);
    }

    /**
     * 将第三个元素映射到新类型
     */
    public <R3> Tuple11<T1, T2, R3, T4, T5, T6, T7, T8, T9, T10, T11> mapThird(Function<? super T3, ? extends R3> mapper) {
        Objects.requireNonNull(mapper, "mapper");
        return new Tuple11<>(first, second, mapper.apply(third), fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh);
    }

    /**
     * 将第四个元素映射到新类型
     */
    public <R4> Tuple11<T1, T2, T3, R4, T5, T6, T7, T8, T9, T10, T11> mapFourth(Function<? super T4, ? extends R4> mapper) {
        Objects.requireNonNull(mapper, "mapper");
        // Applies the mapper to fourth alone. For example, mapping a String "abc" with
        // String::length puts 3 there and makes that slot's type Integer.
        return new Tuple11<>(first, second, third, mapper.apply(fourth), fifth, sixth, seventh, eighth, ninth, tenth, eleventh);
    }

    /**
     * 将第五个元素映射到新类型
     */
    public <R5> Tuple11<T1, T2, T3, T4, R5, T6, T7, T8, T9, T10, T11> mapFifth(Function<? super T5, ? extends R5> mapper) {
        Objects.requireNonNull(mapper, "mapper");
        return new Tuple11<>(first, second, third, fourth, mapper.apply(fifth), sixth, seventh, eighth, ninth, tenth, eleventh);
    }

    /**
     * 将第六个元素映射到新类型
     */
    public <R6> Tuple11<T1, T2, T3, T4, T5, R6, T7, T8, T9, T10, T11> mapSixth(Function<? super T6, ? extends R6> mapper) {
        Objects.requireNonNull(mapper, "mapper");
        return new Tuple11<>(first, second, third, fourth, fifth, mapper.apply(sixth), seventh, eighth, ninth, tenth, eleventh);
    }

    /**
     * 将第七个元素映射到新类型
     */
    public <R7> Tuple11<T1, T2, T3, T4, T5, T6, R7, T8, T9, T10, T11> mapSeventh(Function<? super T7, ? extends R7> mapper) {
        Objects.requireNonNull(mapper, "mapper");
        return new Tuple11<>(first, second, third, fourth, fifth, sixth, mapper.apply(seventh), eighth, ninth, tenth, eleventh);
    }

    /**
     * 将第八个元素映射到新类型
     */
    public <R8> Tuple11<T1, T2, T3, T4, T5, T6, T7, R8, T9, T10, T11> mapEighth(Function<? super T8, ? extends R8> mapper) {
        Objects.requireNonNull(mapper, "mapper");
        return new Tuple11<>(first, second, third, fourth, fifth, sixth, seventh, mapper.apply(eighth), ninth, tenth, eleventh);
    }

    /**
     * 将第九个元素映射到新类型
     */
    public <R9> Tuple11<T1, T2, T3, T4, T5, T6, T7, T8, R9, T10, T11> mapNinth(Function<? super T9, ? extends R9> mapper) {
        Objects.requireNonNull(mapper, "mapper");
        return new Tuple11<>(first, second, third, fourth, fifth, sixth, seventh, eighth, mapper.apply(ninth), tenth, eleventh);
    }

    /**
     * 将第十个元素映射到新类型
     */
    public <R10> Tuple11<T1, T2, T3, T4, T5, T6, T7, T8, T9, R10, T11> mapTenth(Function<? super T10, ? extends R10> mapper) {
        Objects.requireNonNull(mapper, "mapper");
        // The mapped value sits in the tenth position, just before eleventh, matching the record's
        // component order.
        return new Tuple11<>(first, second, third, fourth, fifth, sixth, seventh, eighth, ninth, mapper.apply(tenth), eleventh);
    }

    /**
     * 将第十一个元素映射到新类型
     */
    public <R11> Tuple11<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, R11> mapEleventh(Function<? super T11, ? extends R11> mapper) {
        Objects.requireNonNull(mapper, "mapper");
        // Last slot: mapper.apply(eleventh) is placed at the end, and a null from it is rejected
        // with message eleventh.
        return new Tuple11<>(first, second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, mapper.apply(eleventh));
    }

    /**
     * 使用 11 参数函数消费当前元组
     */
    public <R> R fold(Function11<? super T1, ? super T2, ? super T3, ? super T4, ? super T5,
            ? super T6, ? super T7, ? super T8, ? super T9, ? super T10, ? super T11, ? extends R> function) {
        Objects.requireNonNull(function, "function");
        // Calls the function once with all eleven components, first to eleventh. Whatever it
        // returns is passed back as R with no check, so a null result reaches the caller.
        return function.apply(first, second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh);
    }
}
