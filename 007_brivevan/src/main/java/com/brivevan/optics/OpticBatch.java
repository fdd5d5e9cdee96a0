package com.brivevan.optics;

import com.brivevan.optics.internal.batch.BatchProgram;
import com.brivevan.optics.internal.batch.BatchRuntime;

import java.util.Objects;
import java.util.function.UnaryOperator;

/**
 * 同形状 optic 操作的批量更新器。
 *
 * <p>构建阶段记录焦点操作；{@link #apply(Object)} 对源对象执行全部已记录的操作。
 */
public final class OpticBatch<S> implements UnaryOperator<S> {
    /**
     * Never reassigned. Each builder method wraps the program returned by the matching
     * BatchProgram call in a new OpticBatch, so this instance keeps its program.
     */
    private final BatchProgram<S> program;

    private OpticBatch(final BatchProgram<S> program) {
        this.program = program;
    }

    /**
     * 创建空的批量更新器。
     *
     * @param <S> 源结构类型
     * @return 空批量
     */
    public static <S> OpticBatch<S> empty() {
        return new OpticBatch<>(BatchProgram.empty());
    }

    /**
     * 追加 optic 修改操作。
     *
     * @param optic optic
     * @param modifier 修改函数
     * @param <A> 焦点类型
     * @return 追加后的新批量
     */
    public <A> OpticBatch<S> modify(final Optic<S, S, A, A> optic, final UnaryOperator<A> modifier) {
        Objects.requireNonNull(optic, "optic");
        Objects.requireNonNull(modifier, "modifier");
        // Arguments are checked before anything is recorded into the program.
        return new OpticBatch<>(program.modify(optic, modifier));
    }

    /**
     * 追加 optic 替换操作。
     *
     * @param optic optic
     * @param value 新焦点
     * @param <A> 焦点类型
     * @return 追加后的新批量
     */
    public <A> OpticBatch<S> set(final Optic<S, S, A, A> optic, final A value) {
        Objects.requireNonNull(optic, "optic");
        // Null replacements are rejected when they are recorded, not when the batch is applied.
        Objects.requireNonNull(value, "value");
        return new OpticBatch<>(program.set(optic, value));
    }

    /**
     * 追加 setter 修改操作。
     *
     * @param setter setter
     * @param modifier 修改函数
     * @param <A> 焦点类型
     * @return 追加后的新批量
     */
    public <A> OpticBatch<S> modify(final Setter<S, A> setter, final UnaryOperator<A> modifier) {
        Objects.requireNonNull(setter, "setter");
        Objects.requireNonNull(modifier, "modifier");
        return new OpticBatch<>(program.modify(setter, modifier));
    }

    /**
     * 追加 setter 替换操作。
     *
     * @param setter setter
     * @param value 新焦点
     * @param <A> 焦点类型
     * @return 追加后的新批量
     */
    public <A> OpticBatch<S> set(final Setter<S, A> setter, final A value) {
        Objects.requireNonNull(setter, "setter");
        Objects.requireNonNull(value, "value");
        return new OpticBatch<>(program.set(setter, value));
    }

    /**
     * 追加作用于整个源结构的不透明操作。
     *
     * @param operation 操作
     * @return 追加后的新批量
     */
    public OpticBatch<S> thenOpaque(final UnaryOperator<S> operation) {
        Objects.requireNonNull(operation, "operation");
        return new OpticBatch<>(program.thenOpaque(operation));
    }

    /**
     * 执行批量更新。
     *
     * @param source 源结构
     * @return 更新后的结构
     */
    @Override
    public S apply(final S source) {
        // This check runs before any operation, so even an empty batch rejects a null source.
        Objects.requireNonNull(source, "source");
        return BatchRuntime.apply(program, source);
    }
}
