package com.brivevan.optics;

import java.io.Serializable;
import java.util.function.BiFunction;

/**
 * {@code Lens} 的可序列化重建函数。
 *
 * @param <S> 源结构类型
 * @param <A> 焦点类型
 * @param <T> 替换后的结构类型
 */
@FunctionalInterface
public interface LensRebuilder<S, A, T> extends BiFunction<S, A, T>, Serializable {
}
