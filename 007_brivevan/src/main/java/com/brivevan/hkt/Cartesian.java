package com.brivevan.hkt;

/**
 * Profunctor that works over products. Strong is its instance-level face.
 */
public interface Cartesian<P extends K2, Proof extends Cartesian.Mu> extends Profunctor<P, Proof> {
    interface Mu extends Profunctor.Mu {
    }
}
