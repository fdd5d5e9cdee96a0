package com.brivevan.hkt;

/**
 * Two-slot constructor, contravariant in its input and covariant in its output. Monoidal, Cartesian
 * and Cocartesian build on it.
 */
public interface Profunctor<P extends K2, Proof extends Profunctor.Mu> extends Kind2<P, Proof> {
    interface Mu extends Kind2.Mu {
    }
}
