/*
 * Stores twelve values, each with its own type parameter, in an immutable record whose compact
 * constructor refuses null for every component. The factory of and all twelve mapX methods create
 * tuples only through that constructor, so the non-null rule holds for every instance they return.
 * A mapX method feeds one component to a function and rebuilds the tuple with the result in the
 * same position, changing just that slot's type. fold feeds all twelve components, in declaration
 * order, to a twelve-argument function and returns its value.
 */
package com.brivevan.hkt.tuple;

import com.brivevan.hkt.function.Function12;

import java.util.Objects;
import java.util.function.Function;

/**
 * 12 元组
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
 * @param twelfth  第十二个元素
 */
public record Tuple12<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12>(
        T1 first, T2 second, T3 third, T4 fourth, T5 fifth,
        T6 sixth, T7 seventh, T8 eighth, T9 ninth, T10 tenth, T11 eleventh, T12 twelfth
) {
    /**
     * Type parameters T1 to T12 are inferred from the arguments, which keeps call sites short. The
     * call simply forwards to the constructor and its null checks.
     */
    public static <T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12> Tuple12<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12> of(
            T1 first, T2 second, T3 third, T4 fourth, T5 fifth,
            T6 sixth, T7 seventh, T8 eighth, T9 ninth, T10 tenth, T11 eleventh, T12 twelfth
    ) {
        return new Tuple12<>(first, second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, twelfth);
    }

    /**
     * Validates components one by one from first to twelfth and stops at the first null with a
     * NullPointerException named after it. If twelfth alone is null, the message is twelfth. The
     * record's generated equals and hashCode therefore compare components that are never null.
     */
    public Tuple12 {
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
        Objects.requireNonNull(twelfth, "twelfth");
    }

    /**
     * 将第一个元素映射到新类型
     */
    public <R1> Tuple12<R1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12> mapFirst(Function<? super T1, ? extends R1> mapper) {
        // The mapper itself must be non-null, and the check comes before apply, so a null mapper
        // never touches the tuple's data.
        Objects.requireNonNull(mapper, "mapper");
        // Returns a new tuple, leaving this one unchanged with its other eleven references reused.
        // For example, first = 5 mapped with x -> "n" + x gives a Tuple12 whose first is "n5",
        // typed String, with the rest identical. A null from the mapper fails in the constructor
        // with message first.
        return new Tuple12<>(mapper.apply(first), second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, twelfth);
    }

    /**
     * 将第二个元素映射到新类型
     */
    public <R2> Tuple12<T1, R2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12> mapSecond(Function<? super T2, ? extends R2> mapper) {
        Objects.requireNonNull(mapper, "mapper");
        return new Tuple12<>(first, mapper.apply(second), third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, twelfth);
    }

    /**
     * 将第三个元素映射到新类型
     */
    public <R3> Tuple12<T1, T2, R3, T4, T5, T6, T7, T8, T9, T10, T11, T12> mapThird(Function<? super T3, ? extends R3> mapper) {
        Objects.requireNonNull(mapper, "mapper");
        return new Tuple12<>(first, second, mapper.apply(third), fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, twelfth);
    }

    /**
     * 将第四个元素映射到新类型
     */
    public <R4> Tuple12<T1, T2, T3, R4, T5, T6, T7, T8, T9, T10, T11, T12> mapFourth(Function<? super T4, ? extends R4> mapper) {
        Objects.requireNonNull(mapper, "mapper");
        return new Tuple12<>(first, second, third, mapper.apply(fourth), fifth, sixth, seventh, eighth, ninth, tenth, eleventh, twelfth);
    }

    /**
     * 将第五个元素映射到新类型
     */
    public <R5> Tuple12<T1, T2, T3, T4, R5, T6, T7, T8, T9, T10, T11, T12> mapFifth(Function<? super T5, ? extends R5> mapper) {
        Objects.requireNonNull(mapper, "mapper");
        // Only fifth passes through the mapper; the four slots before it and the seven after it go
        // into the new tuple unchanged.
        return new Tuple12<>(first, second, third, fourth, mapper.apply(fifth), sixth, seventh, eighth, ninth, tenth, eleventh, twelfth);
    }

    /**
     * 将第六个元素映射到新类型
     */
    public <R6> Tuple12<T1, T2, T3, T4, T5, R6, T7, T8, T9, T10, T11, T12> mapSixth(Function<? super T6, ? extends R6> mapper) {
        Objects.requireNonNull(mapper, "mapper");
        return new Tuple12<>(first, second, third, fourth, fifth, mapper.apply(sixth), seventh, eighth, ninth, tenth, eleventh, twelfth);
    }

    /**
     * 将第七个元素映射到新类型
     */
    public <R7> Tuple12<T1, T2, T3, T4, T5, T6, R7, T8, T9, T10, T11, T12> mapSeventh(Function<? super T7, ? extends R7> mapper) {
        Objects.requireNonNull(mapper, "mapper");
        return new Tuple12<>(first, second, third, fourth, fifth, sixth, mapper.apply(seventh), eighth, ninth, tenth, eleventh, twelfth);
    }

    /**
     * 将第八个元素映射到新类型
     */
    public <R8> Tuple12<T1, T2, T3, T4, T5, T6, T7, R8, T9, T10, T11, T12> mapEighth(Function<? super T8, ? extends R8> mapper) {
        Objects.requireNonNull(mapper, "mapper");
        return new Tuple12<>(first, second, third, fourth, fifth, sixth, seventh, mapper.apply(eighth), ninth, tenth, eleventh, twelfth);
    }

    /**
     * 将第九个元素映射到新类型
     */
    public <R9> Tuple12<T1, T2, T3, T4, T5, T6, T7, T8, R9, T10, T11, T12> mapNinth(Function<? super T9, ? extends R9> mapper) {
        Objects.requireNonNull(mapper, "mapper");
        // The ninth slot is replaced, and a mapper returning null is reported by the constructor
        // with message ninth.
        return new Tuple12<>(first, second, third, fourth, fifth, sixth, seventh, eighth, mapper.apply(ninth), tenth, eleventh, twelfth);
    }

    /**
     * 将第十个元素映射到新类型
     */
    public <R10> Tuple12<T1, T2, T3, T4, T5, T6, T7, T8, T9, R10, T11, T12> mapTenth(Function<? super T10, ? extends R10> mapper) {
        Objects.requireNonNull(mapper, "mapper");
        return new Tuple12<>(first, second, third, fourth, fifth, sixth, seventh, eighth, ninth, mapper.apply(tenth), eleventh, twelfth);
    }

    /**
     * 将第十一个元素映射到新类型
     */
    public <R11> Tuple12<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, R11, T12> mapEleventh(Function<? super T11, ? extends R11> mapper) {
        Objects.requireNonNull(mapper, "mapper");
        return new Tuple12<>(first, second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, mapper.apply(eleventh), twelfth);
    }

    /**
     * 将第十二个元素映射到新类型
     */
    public <R12> Tuple12<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, R12> mapTwelfth(Function<? super T12, ? extends R12> mapper) {
        Objects.requireNonNull(mapper, "mapper");
        // Final slot: the mapped value goes last, and the result type swaps only T12 for R12, so
        // chained calls can retarget each slot in turn.
        return new Tuple12<>(first, second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, mapper.apply(twelfth));
    }

    /**
     * 使用 12 参数函数消费当前元组
     */
    public <R> R fold(Function12<? super T1, ? super T2, ? super T3, ? super T4, ? super T5,
            ? super T6, ? super T7, ? super T8, ? super T9, ? super T10, ? super T11, ? super T12, ? extends R> function) {
        Objects.requireNonNull(function, "function");
        // The function receives the components from first to twelfth in that order and is called
        // exactly once. Its return value is handed back unchecked, so null may come back even
        // though no component can be null.
        return function.apply(first, second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, twelfth);
    }
}
