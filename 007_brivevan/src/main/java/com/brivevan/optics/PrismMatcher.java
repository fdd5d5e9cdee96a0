package com.brivevan.optics;

import com.brivevan.hkt.Either;

import java.io.Serializable;
import java.util.function.Function;

/**
 * {@code Prism} 的可序列化匹配函数。
 *
 * @param <S> 源结构类型
 * @param <T> 替换后的结构类型
 * @param <A> 焦点类型
 */
@FunctionalInterface
public interface PrismMatcher<S, T, A> extends Function<S, Either<T, A>>, Serializable {
}
