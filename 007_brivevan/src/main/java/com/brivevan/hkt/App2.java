package com.brivevan.hkt;

/**
 * @param <A> 左参数
 * @param <B> 右参数
 */
public interface App2<F extends K2, A, B>
{
}
