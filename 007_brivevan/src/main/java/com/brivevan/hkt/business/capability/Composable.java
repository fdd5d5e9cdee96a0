package com.brivevan.hkt.business.capability;

/**
 * Root capability of the Path types: a value of type A inside some context that can be composed
 * with others of the same kind. It declares no members; Combinable adds the zips.
 *
 * @param <A> the value type
 */
public interface Composable<A> {
}
