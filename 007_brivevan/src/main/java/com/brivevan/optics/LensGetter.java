package com.brivevan.optics;

import java.io.Serializable;
import java.util.function.Function;

/**
 * {@code Lens} 的可序列化读取函数。
 *
 * @param <S> 源结构类型
 * @param <A> 焦点类型
 */
@FunctionalInterface
public interface LensGetter<S, A> extends Function<S, A>, Serializable {
}
