package com.brivevan.optics;

import java.util.function.UnaryOperator;

/**
 * 只写 optic：修改或替换源结构的焦点。
 *
 * @param <S> 源结构类型
 * @param <A> 焦点类型
 */
@FunctionalInterface
public interface Setter<S, A> {
    /**
     * Returns a new source whose focus is changed by {@code modifier}.
     *
     * @param modifier focus modifier
     * @param source source structure
     * @return modified structure
     */
    S modify(UnaryOperator<A> modifier, S source);

    /**
     * Returns a new source whose focus is replaced by {@code value}.
     *
     * @param value new focus
     * @param source source structure
     * @return modified structure
     */
    default S set(A value, S source) {
        return modify(ignored -> value, source);
    }
}
