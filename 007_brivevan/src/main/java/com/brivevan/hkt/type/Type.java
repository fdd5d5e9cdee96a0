package com.brivevan.hkt.type;

/**
 * 类型表达式的见证。
 *
 * @param <A> 所表示的类型
 */
public interface Type<A> {
}
