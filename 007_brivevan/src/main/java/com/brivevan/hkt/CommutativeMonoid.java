package com.brivevan.hkt;

/**
 * Marker for a monoid whose combine does not depend on argument order. Commutativity is not
 * checked.
 *
 * @param <A> 元素类型
 */
public interface CommutativeMonoid<A> extends Monoid<A> {
}
