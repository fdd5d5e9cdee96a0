package com.brivevan.hkt;

/**
 * Profunctor that works over sums. Choice is its instance-level face.
 */
public interface Cocartesian<P extends K2, Proof extends Cocartesian.Mu> extends Profunctor<P, Proof> {
    interface Mu extends Profunctor.Mu {
    }
}
