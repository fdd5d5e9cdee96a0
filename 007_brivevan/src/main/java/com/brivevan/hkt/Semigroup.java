package com.brivevan.hkt;

/**
 * 半群：一个满足结合律的二元运算。
 *
 * @param <A> 元素类型
 */
@FunctionalInterface
public interface Semigroup<A> {
    /**
     * Combines two values; the left one comes first. The operation must be associative.
     */
    A combine(A left, A right);
}
