package com.brivevan.optics;

import java.io.Serializable;
import java.util.function.Function;

/**
 * {@code Iso} 的可序列化正向映射。
 *
 * @param <S> 源结构类型
 * @param <A> 目标类型
 */
@FunctionalInterface
public interface IsoGetter<S, A> extends Function<S, A>, Serializable {
}
