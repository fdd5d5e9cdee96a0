package com.brivevan.hkt;

/**
 * @param <A> 参数类型
 */
public interface App<F extends K1, A> {
}
