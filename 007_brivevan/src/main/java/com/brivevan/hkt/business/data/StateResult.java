package com.brivevan.hkt.business.data;

/**
 * State-monad style result pairing a state with a value.
 */
public record StateResult<S, A>(S state, A value) {
}
