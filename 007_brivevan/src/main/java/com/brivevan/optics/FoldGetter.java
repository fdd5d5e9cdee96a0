package com.brivevan.optics;

import java.io.Serializable;
import java.util.function.Function;

/**
 * {@code Fold} 的可序列化提取函数，允许零个或多个焦点。
 *
 * @param <S> 源结构类型
 * @param <A> 焦点类型
 */
@FunctionalInterface
public interface FoldGetter<S, A> extends Function<S, Iterable<? extends A>>, Serializable {
}
