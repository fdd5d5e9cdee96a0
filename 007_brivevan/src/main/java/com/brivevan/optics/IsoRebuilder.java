package com.brivevan.optics;

import java.io.Serializable;
import java.util.function.Function;

/**
 * {@code Iso} 的可序列化逆向构造函数。
 *
 * @param <A> 目标类型
 * @param <S> 源结构类型
 */
@FunctionalInterface
public interface IsoRebuilder<A, S> extends Function<A, S>, Serializable {
}
