package com.brivevan.optics;

import java.io.Serializable;
import java.util.function.Function;

/**
 * {@code Prism} 的可序列化构造函数。
 *
 * @param <A> 焦点类型
 * @param <S> 源结构类型
 */
@FunctionalInterface
public interface PrismBuilder<A, S> extends Function<A, S>, Serializable {
}
